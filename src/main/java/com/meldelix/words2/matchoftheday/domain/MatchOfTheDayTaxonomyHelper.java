package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Builds the "flows" analytics events of the match of the day card, its reward moment and its
 * setting, and hands each one to the taxonomy use case.
 */
public class MatchOfTheDayTaxonomyHelper {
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
