/*
 * Builds the daily goals reward-claimed analytics event and hands it to TaxonomyUseCase for
 * sending. It keeps no state beyond that use case.
 */
package com.meldelix.wwf3.dailygoals;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends daily goals analytics events on the "flows" counter, each with a timestamp.
 */
public class DailyGoalsTaxonomyHelper {
    /**
     * Fixed taxonomy levels: kingdom daily_goals, phylum reward and class claimed. Only family,
     * genus, milestone and value vary per call.
     */
    static final String COUNTER = "flows";
    static final String DAILY_GOALS = "daily_goals";
    static final String REWARD = "reward";
    static final String CLAIMED = "claimed";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public DailyGoalsTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The goal's position goes in the family, its type in the genus, the mystery box package in
     * the milestone and the goal's target in the value.
     */
    public void trackRewardClaimed(int goalPos, String goalType, String packageIdentifier, long target) {
        // Numbers become strings, so goalPos 2 and target 5 give family "2" and value "5". A null
        // packageIdentifier is passed to the builder as is.
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter(COUNTER)
                .kingdom(DAILY_GOALS)
                .phylum(REWARD)
                .clazz(CLAIMED)
                .family(String.valueOf(goalPos))
                .genus(goalType)
                .milestone(packageIdentifier)
                .value(String.valueOf(target))
                .includeTimestamp(true)
                .build());
    }
}
