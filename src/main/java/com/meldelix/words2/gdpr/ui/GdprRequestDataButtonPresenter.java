/*
 * Presenter for the request-data button row, tied to GdpRequestDataButtonViewHolder through the
 * superclass constructor. A click first records the tracking event and then calls the website
 * navigator.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;

import javax.inject.Inject;

public class GdprRequestDataButtonPresenter extends RecyclerViewPresenter<Void> implements
        GdpRequestDataButtonViewHolder.Presenter {

    private GdprDataRequestWebsiteNavigator websiteNavigator;
    private GdprTaxonomyHelper taxonomyHelper;

    @Inject
    GdprRequestDataButtonPresenter(GdprDataRequestWebsiteNavigator websiteNavigator,
            GdprTaxonomyHelper taxonomyHelper) {
        super(GdpRequestDataButtonViewHolder.class);
        this.websiteNavigator = websiteNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onClicked() {
        this.taxonomyHelper.trackClickRequestDataButton();
        // Passes null because the navigator's data type is not used by this call.
        this.websiteNavigator.execute(null);
    }
}
