/*
 * Sends one timestamped tracking event for each dialog step. All events share counter flows,
 * kingdom tos and phylum tos_dialog, and they differ only in family.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for the terms of service dialog.
 * <p>
 * Each method constructs a {@link Words2ZTrackEvent} and sends it.
 */
public class TosTaxonomyHelper {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public TosTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void onTosDialogShown() {
        track("viewed");
    }

    public void onTosDialogAcceptClicked() {
        track("clicked_accept");
    }

    /**
     * Family is the only field that varies: "viewed" when the dialog shows and "clicked_accept" on
     * accept. A new step needs a new public method that calls track.
     */
    private void track(String family) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tos")
                .phylum("tos_dialog")
                .family(family)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
