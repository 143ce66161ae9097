/*
 * Sends three analytics events for the prize multiplier event, and builds each one the same way:
 * counter "flows", a kingdom naming the kind of event, the action or outcome in phylum, the shared
 * class value and a timestamp. Only the family and genus slots differ between them, holding either
 * the progress and target or the challenge id.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper of the Words Live prize multiplier event: its progress inline notification,
 * its completion and its completion overlay. Each method builds a {@link Words2ZTrackEvent} and
 * sends it.
 */
public class MultiplierEventChallengeTaxonomyHelper {
    /**
     * This shared class value ties all three events to this feature.
     */
    private static final String CLAZZ = "prize_multiplier";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public MultiplierEventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * The action ("viewed", "opened", "closed") and the goal's progress out of its target.
     */
    public void trackProgressInline(String action, long progress, long target) {
        // The numbers are sent as text, so progress 3 of target 5 gives family "3" and genus "5".
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("inline_notif")
                .phylum(action)
                .clazz(CLAZZ)
                .family(String.valueOf(progress))
                .genus(String.valueOf(target))
                .includeTimestamp(true)
                .build());
    }

    public void trackCompletion(MultiplierEventChallengeController challenge) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("challenge")
                .phylum("completed")
                .clazz(CLAZZ)
                .family(challengeId(challenge))
                .includeTimestamp(true)
                .build());
    }

    public void trackCompletionOverlay(String action, MultiplierEventChallengeController challenge) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("completion_overlay")
                .phylum(action)
                .clazz(CLAZZ)
                .family(challengeId(challenge))
                .includeTimestamp(true)
                .build());
    }

    private static String challengeId(MultiplierEventChallengeController challenge) {
        // A null challenge leaves the family slot null instead of failing, so both completion
        // events can still be sent.
        return challenge != null ? String.valueOf(challenge.getChallengeId()) : null;
    }
}
