/*
 * Turns Words Live user actions into analytics events. Every method builds a Words2ZTrackEvent
 * with class "words_live" and a timestamp, then hands it to the TaxonomyUseCase. Flow events
 * (inline notification, contest rules, web view) use the "flows" counter, and notification
 * scheduling events use "local_notification". Callers supply the variable parts as strings or
 * flags, and nothing here checks or stores them.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for Words Live: its inline notification, scheduled notifications, contest
 * rules dialog and web view. Each method builds a {@link Words2ZTrackEvent} and sends it.
 */
public class WordsLiveTaxonomyHelper {
    /**
     * Class value of every event sent here, so all Words Live events can be grouped together.
     */
    private static final String CLAZZ = "words_live";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public WordsLiveTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackInlineNotifView(boolean onGameboard) {
        trackInlineNotif("view", onGameboard);
    }

    public void trackInlineNotifClick(boolean onGameboard) {
        trackInlineNotif("click", onGameboard);
    }

    public void trackInlineNotifExit(boolean onGameboard) {
        trackInlineNotif("exit", onGameboard);
    }

    /**
     * Shared by the three inline notification methods, which differ only in phylum and family;
     * e.g. trackInlineNotifClick(true) sends phylum "click" with family "gameboard".
     */
    private void trackInlineNotif(String phylum, boolean onGameboard) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("inline_notif")
                .phylum(phylum)
                .clazz(CLAZZ)
                .family(onGameboard ? "gameboard" : "gameslist")
                .includeTimestamp(true)
                .build());
    }

    /**
     * The notification id goes in family, the question set in genus and the hours until the game
     * in value, each passed through as given.
     */
    public void trackScheduledNotificationsScheduled(String notificationId, String questionSet, String hoursUntilGame) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("local_notification")
                .kingdom("scheduled")
                .clazz(CLAZZ)
                .family(notificationId)
                .genus(questionSet)
                .value(hoursUntilGame)
                .includeTimestamp(true)
                .build());
    }

    /**
     * Same fields as the scheduled event but without a value, so the two events can be matched by
     * id and question set.
     */
    public void trackScheduledNotificationsCancelled(String notificationId, String questionSet) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("local_notification")
                .kingdom("cancelled")
                .clazz(CLAZZ)
                .family(notificationId)
                .genus(questionSet)
                .includeTimestamp(true)
                .build());
    }

    /**
     * Carries no id or question set, so clicks are counted only in total.
     */
    public void trackScheduledNotificationsClicked() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("local_notification")
                .kingdom("clicked")
                .clazz(CLAZZ)
                .includeTimestamp(true)
                .build());
    }

    /**
     * The contest rules dialog: where it was opened from, the action ("view", "accept_rules",
     * "exit") and whether it showed the prize multiplier.
     */
    public void trackContestRules(String flowContext, String action, boolean prizeMultiplier) {
        // prizeMultiplier picks the genus: true gives "prize_multiplier" and false gives
        // "standard"; the action becomes the phylum.
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("contest_rules")
                .phylum(action)
                .clazz(CLAZZ)
                .family(flowContext)
                .genus(prizeMultiplier ? "prize_multiplier" : "standard")
                .includeTimestamp(true)
                .build());
    }

    public void trackWebviewEnter() {
        trackWebview("enter");
    }

    public void trackWebviewExit() {
        trackWebview("exit");
    }

    /**
     * Enter and exit differ only in phylum, and neither carries a family or genus.
     */
    private void trackWebview(String phylum) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("webview")
                .phylum(phylum)
                .clazz(CLAZZ)
                .includeTimestamp(true)
                .build());
    }
}
