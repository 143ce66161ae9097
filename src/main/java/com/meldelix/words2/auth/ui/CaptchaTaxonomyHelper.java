/*
 * Sends analytics events for the captcha screen. Both public methods go through track, which fixes
 * counter "flows", kingdom "auth" and phylum "captcha", puts the action in family and the outcome
 * in genus, and adds a timestamp before handing the event to the taxonomy use case.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for the captcha screen shown before account creation or login.
 * <p>
 * Each method constructs a {@link Words2ZTrackEvent} and sends it.
 */
public class CaptchaTaxonomyHelper {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CaptchaTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackCaptchaView() {
        // A view has no outcome, so genus is left null.
        track("viewed", null);
    }

    /**
     * success tells whether the captcha was solved before the screen closed.
     */
    public void trackCaptchaDismissed(boolean success) {
        // For example, success true sends family "dismissed" with genus "solved"; false sends
        // genus "unsolved".
        track("dismissed", success ? "solved" : "unsolved");
    }

    private void track(String family, String genus) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("auth")
                .phylum("captcha")
                .family(family)
                .genus(genus)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
