/*
 * Maps each GDPR screen action to a phylum and family pair and sends it through one shared track
 * method. As a result, every event carries the flows counter, the gdpr kingdom and a timestamp.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Taxonomy helper for the GDPR dialogs and the player data request screen.
 * <p>
 * Each method constructs a {@link Words2ZTrackEvent} and sends it.
 */
public class GdprTaxonomyHelper {

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public GdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackSuspendedDialogViewed() {
        track("suspended_dialog", "viewed");
    }

    /**
     * Shares the family value "viewed" with the suspended dialog event, so only the phylum tells
     * the two apart.
     */
    public void trackBlockedDialogDisplayed() {
        track("blocked_dialog", "viewed");
    }

    public void trackBlockedDialogStatusButtonClicked() {
        track("blocked_dialog", "clicked_status");
    }

    public void trackClickSettingsPlayerDataRequest() {
        track("settings", "clicked_player_data_request");
    }

    public void trackClickRequestDataButton() {
        track("player_data_request", "clicked_request_data");
    }

    /**
     * Example: trackClickRequestDataButton() sends counter flows, kingdom gdpr, phylum
     * player_data_request and family clicked_request_data.
     */
    private void track(String phylum, String family) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gdpr")
                .phylum(phylum)
                .family(family)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
