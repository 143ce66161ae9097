/*
 * Builds one analytics event per carousel tap and hands it to TaxonomyUseCase. The counter,
 * kingdom, phylum and class are fixed, and only the family changes with the tapped filter.
 */
package com.meldelix.wwf3.badge;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends the badge case filter drawer analytics events, on the "flows" counter with a timestamp.
 */
public class FilterDrawerTaxonomyHelper {

    private static final String BADGE_CASE = "badge_case";
    private static final String CAROUSEL = "carousel";

    /**
     * The badge family a carousel entry filters the badge case to.
     */
    public enum FilterFamily {
        EVENT_CHALLENGE("event_challenge"),
        WEEKLY_CHALLENGE("weekly_challenge"),
        SOLO_SERIES("solo_series");

        /**
         * Sent as the event's family field, so editing a string changes how reports group the
         * taps.
         */
        private final String trackingName;

        FilterFamily(String trackingName) {
            this.trackingName = trackingName;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FilterDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void onBadgeCaseCarouselClicked(FilterFamily family) {
        // For example, SOLO_SERIES gives kingdom badge_case, phylum carousel, class click and
        // family solo_series. A null family throws at getTrackingName before anything is sent.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(BADGE_CASE)
                .phylum(CAROUSEL)
                .clazz("click")
                .family(family.getTrackingName())
                .includeTimestamp(true)
                .build();

        // Returns nothing, so the caller cannot tell whether the event was delivered.
        taxonomyUseCase.execute(event);
    }
}
