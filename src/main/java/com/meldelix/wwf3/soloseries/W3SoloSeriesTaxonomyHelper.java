/*
 * Sends solo series analytics events. Each public method maps its arguments and some fixed strings
 * onto the fields of one event: counter, kingdom, phylum, class, family, genus, and value or
 * milestone where used. It then builds the event and hands it to the injected TaxonomyUseCase.
 * Several public methods go through the private trackDialogEvent and trackFTUE helpers, which fix
 * every field except the ones they take. Most events carry a timestamp; the bot-unlocked alarm
 * event and the mastery FTUE overlay event do not.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for solo series events.
 * <p>
 * Each method takes its values as parameters, constructs a {@link Words2ZTrackEvent} and sends it.
 */
public class W3SoloSeriesTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * The single sink for every event built here; nothing is queued or batched in this class.
     */
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public W3SoloSeriesTaxonomyHelper(TaxonomyUseCase taxonomyUtility) {
        this.taxonomyUseCase = taxonomyUtility;
    }

    /**
     * The family argument is sent as the genus, while the family field is fixed to "clicked".
     */
    public void trackCreateGameScreenClicked(String family) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("game_creation")
                .clazz("fast_solo_series")
                .family("clicked")
                .genus(family)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Sent under the ladder kingdom with no family; the caller's value lands in the genus.
     */
    public void trackTierCompletion(String family) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum("tier_completed")
                .clazz("fast_solo_series")
                .genus(family)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The caller picks the kingdom, so badge grants from different screens share counter "badge"
     * and phylum "granted".
     */
    public void trackBadgeDialog(String kingdom, String family, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("badge")
                .kingdom(kingdom)
                .phylum("granted")
                .clazz("fast_solo_series")
                .family(family)
                .genus(genus)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The kingdom records where the viewer was: true sends "gameslist" and false sends "ladder".
     * The phylum argument goes into the genus field, not the phylum.
     */
    public void trackChallenge(boolean challengeCreated, String challengeType, String phylum) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(challengeCreated ? "gameslist" : "ladder")
                .phylum("viewed")
                .clazz("fast_solo_series")
                .family(challengeType)
                .genus(phylum)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * A solo series cell of the no-turn dialog: the action ("viewed", "clicked") is sent as the
     * class field and the current or next event as the family.
     */
    public void trackNoTurnUXCell(String action, String eventString) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("noturn_ux")
                .phylum("fast_solo_series")
                .clazz(action)
                .family(eventString)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The three dialog methods differ only in the phylum they pass to trackDialogEvent ("viewed",
     * "clicked" or "dismissed").
     */
    public void trackDialogViewed(String family, String genus) {
        trackDialogEvent("viewed", family, genus);
    }

    public void trackDialogClicked(String family, String genus) {
        trackDialogEvent("clicked", family, genus);
    }

    public void trackDialogDismissed(String family, String genus) {
        trackDialogEvent("dismissed", family, genus);
    }

    /**
     * Shared by the dialog methods and trackMasteryRewardsMiniDialog. It fixes counter "flows",
     * kingdom "ladder" and class "fast_solo_series".
     */
    private void trackDialogEvent(String phylum, String family, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum(phylum)
                .clazz("fast_solo_series")
                .family(family)
                .genus(genus)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The error message itself becomes the class field, so each distinct message is reported as
     * its own class value.
     */
    public void trackError(String message) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("solo_series")
                .phylum("error")
                .clazz(message)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * A negative challengeId sends a null family instead of a number; for example, -1 gives no
     * family and 42 gives "42". Unlike most events here, no timestamp is included.
     */
    public void trackBotUnlockedAlarmScheduling(String message, long challengeId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("game")
                .kingdom("local_notif")
                .phylum("bot_unlocked")
                .clazz(message)
                .family(challengeId >= 0 ? Long.toString(challengeId) : null)
                .genus("fast_solo_series")
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * No timestamp is included. The class is "clicked" when clicked is true and "viewed"
     * otherwise.
     */
    public void trackMasteryFTUEOverlay(boolean clicked) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum("mastery")
                .clazz(clicked ? "clicked" : "viewed")
                .genus("fast_solo_series")
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The only event here with a milestone. The phylum name argument is sent as the genus.
     */
    public void trackAutoCreateCellHidden(String phylumName, String milestone) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("try_now")
                .clazz("fast_solo_series")
                .family("hidden")
                .genus(phylumName)
                .milestone(milestone)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The toggle state is sent as the family: true gives "on" and false gives "off".
     */
    public void trackAutoCreateFeatureToggled(boolean enabled) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("fast_solo_series")
                .clazz("autocreate")
                .family(enabled ? "on" : "off")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * The counter and kingdom come from NewGameCreationCounts. The hotness value is sent as its
     * decimal string in the phylum, and the bot name as the family.
     */
    public void trackNewGameCreation(long hotnessValue, String botName) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter(W3SoloSeriesConstants.NewGameCreationCounts.HOTNESS_VALUE)
                .kingdom(W3SoloSeriesConstants.NewGameCreationCounts.KINGDOM_SOLO_SERIES)
                .phylum(Long.toString(hotnessValue))
                .family(botName)
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    public void trackFTUEReminderClick() {
        // Yields "fast_solo_series_reminder", built from the same constant used as the kingdom of
        // trackNewGameCreation.
        String phylum = W3SoloSeriesConstants.NewGameCreationCounts.KINGDOM_SOLO_SERIES + "_reminder";
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum(phylum)
                .clazz("game_creation")
                .family("clicked")
                .genus("fast_solo_series")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }

    /**
     * A ladder cell: the action ("viewed", "clicked", "dismissed") is the phylum; bypass, cost,
     * active game and retry go in the family, and the event and level string in the genus.
     */
    public void trackLadderCell(String action, boolean isBypass, int bypassCost, boolean activeGame, boolean isRetry, String eventAndLevel) {
        // The family is chosen by priority: bypass beats active game, which beats retry, and
        // "play" is the fallback. For example, isBypass false, activeGame true and isRetry true
        // gives "active_game". The bypass cost is always sent as the value, even when isBypass is
        // false.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum(action)
                .clazz("fast_solo_series")
                .family((isBypass ? "bypass" : activeGame ? "active_game" : isRetry ? "rematch" : "play"))
                .genus(eventAndLevel)
                .value(String.valueOf(bypassCost))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The coins of a ladder cell's bypass: the action is the phylum, the cost the value.
     */
    public void trackLadderCellCoins(String action, int bypassCost, boolean isRetry, String eventAndLevel) {
        // Counter "coins" separates this from the flows event of trackLadderCell. The family is
        // "rematch" for a retry and "next" otherwise.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("coins")
                .kingdom("ladder")
                .phylum(action)
                .clazz("fast_solo_series")
                .family(isRetry ? "rematch" : "next")
                .genus(eventAndLevel)
                .value(String.valueOf(bypassCost))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * The connection state is sent as the phylum: true gives "connected" and false gives
     * "disconnected".
     */
    public void trackLadderConnection(boolean connected, String eventAndLevel) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum(connected ? "connected" : "disconnected")
                .clazz("fast_solo_series")
                .genus(eventAndLevel)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    public void trackMasteryRewardsMiniDialog(String action) {
        // Reuses the ladder dialog layout: the action goes in the phylum, "mastery_rewards" in the
        // family, and the genus is null.
        trackDialogEvent(action, "mastery_rewards", null);
    }

    /**
     * The challenge id is sent as its decimal string in the genus, negative values included.
     */
    public void trackBannerClicked(long nextEventChallengeId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ladder")
                .phylum("clicked")
                .clazz("fast_solo_series")
                .family("banner")
                .genus(String.valueOf(nextEventChallengeId))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    public void trackFTUELobbyPlay() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum("clicked")
                .clazz("fast_solo_series")
                .family("lobby_play")
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    public void trackUnstick(String eventAndLevel) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("solo_series")
                .phylum("unstick")
                .clazz("fast_solo_series")
                .genus(eventAndLevel)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * A tap on the solo series cell of the feature carousel: the current or next event and the
     * cell's position in the carousel.
     */
    public void trackFCCellClicked(String eventString, int position) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("feature_carousel")
                .phylum("clicked")
                .clazz("fast_solo_series")
                .family(eventString)
                .genus(String.valueOf(position))
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    public void trackFTUEFeatureCarouselClick() {
        trackFTUE("feature_carousel", "clicked");
    }

    public void trackFTUEGotIt() {
        trackFTUE("interstitial", "got_it");
    }

    public void trackFTUEInterstitialView() {
        trackFTUE("interstitial", "viewed");
    }

    /**
     * Shared by the three FTUE methods above. It fixes kingdom "ftue" and class
     * "fast_solo_series", and takes the phylum and family from the caller.
     */
    private void trackFTUE(String phylum, String family) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("ftue")
                .phylum(phylum)
                .clazz("fast_solo_series")
                .family(family)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
