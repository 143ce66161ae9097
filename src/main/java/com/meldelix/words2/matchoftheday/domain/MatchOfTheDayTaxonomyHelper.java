/*
 * Turns match of the day UI actions into analytics events and passes each one to
 * TaxonomyUseCase.execute. Every event carries the counter "flows", the kingdom "match_of_the_day"
 * and a timestamp. The boolean-driven actions go through the private track helper, which sets only
 * the phylum and class. Game creation builds its own event, which also carries the opponent, the
 * language and the game id.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds the "flows" analytics events of the match of the day card, its reward moment and its
 * setting, and hands each one to the taxonomy use case.
 */
public class MatchOfTheDayTaxonomyHelper {
    /**
     * Every event sent from here uses this kingdom, so changing it moves all of them at once.
     */
    private static final String KINGDOM = "match_of_the_day";

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MatchOfTheDayTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The card was closed: with the game started ("play") or without ("dismiss").
     */
    public void trackClickDiscover(boolean playClicked) {
        track("click_discover", playClicked ? "play" : "dismiss");
    }

    /**
     * The reward moment opened (not collected) or closed (collected).
     */
    public void trackRewardMoment(boolean collected) {
        track("reward_moment", collected ? "collected" : "viewed");
    }

    /**
     * The player turned the match of the day setting on or off.
     */
    public void trackSettings(boolean enabled) {
        track("settings", enabled ? "on" : "off");
    }

    /**
     * A game was created from the match of the day cell: the opponent, the game's language and the
     * new game's id.
     */
    public void trackCreateGameCell(String opponentUserId, String languageCode, String gameId) {
        // This event also fills family, genus and value, so it is built here instead of through
        // track.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(KINGDOM)
                .phylum("create_game")
                .clazz("cell")
                .family(opponentUserId)
                .genus(languageCode)
                .value(gameId)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Builds the common event shape from the counter, the kingdom, the given phylum and class, and
     * a timestamp. Family, genus and value stay unset.
     */
    private void track(String phylum, String clazz) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(KINGDOM)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
