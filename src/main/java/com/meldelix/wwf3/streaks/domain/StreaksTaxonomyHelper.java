/*
 * Turns streak UI actions into analytics events. Each public method picks a phylum and a class
 * from the constants, maps the expiring flag to a family where it applies, and passes the opponent
 * id and the length. The shared track() builds one event from these and hands it to
 * TaxonomyUseCase. Fields passed as null are left off the event rather than sent empty.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.streaks.ui.StreakViewContext;

import javax.inject.Inject;

/**
 * Sends streak analytics events on the "flows" counter, each with a timestamp. The opponent's
 * user id goes in the genus, the streak length in the value, and whether it was expiring soon
 * in the family ("hourglass" or "fire").
 */
public class StreaksTaxonomyHelper {
    static final String COUNTER = "flows";
    static final String STREAKS = "streaks";
    static final String FTUE = "ftue";
    static final String TOP_STREAKS = "top_streaks";
    static final String INFO_DIALOG_PROFILE = "info_dialog_profile";
    static final String DAILY_SUMMARY = "daily_summary";
    static final String VIEW = "view";
    static final String CLICK = "click";
    static final String PLAY = "play";
    static final String CREATE = "create";
    static final String HOURGLASS = "hourglass";
    static final String FIRE = "fire";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public StreaksTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackStreakClick(long opponentId, StreakViewContext viewContext, boolean expiringSoon, long length) {
        // The phylum comes from the view context, and this helper does not filter any context out,
        // so a call made with UNTRACKED would still send an event with phylum "untracked".
        track(viewContext.getTaxonomyString(), CLICK, streakType(expiringSoon), String.valueOf(opponentId), length);
    }

    public void trackTopStreaksCellPlayClick(long opponentId, boolean expiringSoon, long length) {
        track(TOP_STREAKS, PLAY, streakType(expiringSoon), String.valueOf(opponentId), length);
    }

    public void trackTopStreaksCellCreateClick(long opponentId, boolean expiringSoon, long length) {
        track(TOP_STREAKS, CREATE, streakType(expiringSoon), String.valueOf(opponentId), length);
    }

    public void trackStreaksInfoDialogProfileView() {
        // Events with no opponent pass null for family, genus and value, so they carry only the
        // counter, kingdom, phylum, class and timestamp.
        track(INFO_DIALOG_PROFILE, VIEW, null, null, null);
    }

    public void trackStreaksInfoDialogProfileClick() {
        track(INFO_DIALOG_PROFILE, CLICK, null, null, null);
    }

    public void trackFtueView() {
        track(FTUE, VIEW, null, null, null);
    }

    public void trackFtueClick() {
        track(FTUE, CLICK, null, null, null);
    }

    public void trackDailySummaryEntry(long opponentId, long length) {
        // No family is sent here, since the daily summary gets no expiring flag.
        track(DAILY_SUMMARY, VIEW, null, String.valueOf(opponentId), length);
    }

    private static String streakType(boolean expiringSoon) {
        return expiringSoon ? HOURGLASS : FIRE;
    }

    /**
     * The length is a boxed Long so null can mean no value. E.g. a play click in top streaks for
     * opponent 42 with length 7, expiring soon, gives phylum top_streaks, class play, family
     * hourglass, genus "42" and value "7".
     */
    private void track(String phylum, String clazz, String family, String genus, Long length) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(COUNTER)
                .kingdom(STREAKS)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true);
        if (family != null) {
            builder.family(family);
        }
        if (genus != null) {
            builder.genus(genus);
        }
        if (length != null) {
            builder.value(String.valueOf(length));
        }
        taxonomyUseCase.execute(builder.build());
    }
}
