/*
 * Sends analytics events when an event challenge's inline notification is shown or tapped, passing
 * each one to the injected TaxonomyUseCase. Both tracking methods build the same flows, events and
 * toaster taxonomy, with the challenge identifier as the class level. Only the family value
 * differs, so callers record a display or a click by calling the matching method.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;

public class EventChallengeTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public EventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackInlineNotifDisplayed(String challengeIdentifier) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("events")
                .phylum("toaster")
                .clazz(challengeIdentifier)
                .family("displayed")
                .build();
        taxonomyUseCase.execute(event);
    }

    /**
     * Identical to the displayed event except the family is "clicked".
     */
    public void trackInlineNotifClicked(String challengeIdentifier) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("events")
                .phylum("toaster")
                .clazz(challengeIdentifier)
                .family("clicked")
                .build();
        taxonomyUseCase.execute(event);
    }
}
