/*
 * Builds analytics events for the find-more-games dialogs and the no-turn experience, and hands
 * each one to the injected TaxonomyUseCase. The three methods share one shape: fill a
 * Words2ZTrackEvent builder with the "flows" counter, a kingdom, the caller's taxonomy fields and
 * a timestamp, then execute it. They differ only in how the kingdom is chosen and which taxonomy
 * fields get set. Caller values, including nulls, are passed to the builder as given.
 */
package com.meldelix.words2.reactdialog;

import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

import javax.inject.Inject;

public class FindMoreGamesTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FindMoreGamesTaxonomyHelper(TaxonomyUseCase userEventUseCase) {
        taxonomyUseCase = userEventUseCase;
    }

    public void trackReactEvent(FindMoreGamesDialogPresenter.FindMoreGamesDialogType type, String phylum, String clazz, String value) {
        // Only the REACT type maps to "react_experience"; any other type, and also null, falls to
        // "react_experience_discover".
        final String kingdom = (type == FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT) ? "react_experience" : "react_experience_discover";
        Words2ZTrackEvent meldelixAnalyticsEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .value(value)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(meldelixAnalyticsEvent);
    }

    /**
     * The kingdom is fixed to "noturn_ux", and family and genus are left unset.
     */
    public void trackNoTurnUX(String phylum, String clazz, String value) {
        Words2ZTrackEvent meldelixAnalyticsEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("noturn_ux")
                .phylum(phylum)
                .clazz(clazz)
                .value(value)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(meldelixAnalyticsEvent);
    }

    /**
     * Unlike the other two methods, the caller supplies the kingdom and may also set family and
     * genus.
     */
    public void trackFlowsXPromo(String kingdom, String phylum, String clazz, String family, String genus, String value) {
        Words2ZTrackEvent meldelixAnalyticsEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .value(value)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(meldelixAnalyticsEvent);
    }
}
