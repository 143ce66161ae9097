/*
 * Analytics helper that builds a rewards drawer event and hands it to TaxonomyUseCase. It defines
 * only one event, a click on the unclaimed mystery boxes cell.
 */
package com.meldelix.wwf3.rewarddrawer;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the rewards drawer analytics events, on the "flows" counter with a timestamp.
 */
public class RewardDrawerTaxonomyHelper {

    private static final String REWARDS_DRAWER = "rewards_drawer";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public RewardDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void onUnclaimedMysteryBoxesCellClicked() {
        // Each call builds a new event with kingdom rewards_drawer, phylum unclaimed_mystery_boxes
        // and class click, so two clicks send two separate events.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(REWARDS_DRAWER)
                .phylum("unclaimed_mystery_boxes")
                .clazz("click")
                .includeTimestamp(true)
                .build();

        taxonomyUseCase.execute(event);
    }
}
