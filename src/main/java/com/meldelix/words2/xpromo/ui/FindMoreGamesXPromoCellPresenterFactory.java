/*
 * Builds one cross-promo cell presenter per call for the find-more-games dialog.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes cross-promo cells; the manager comes from injection, the milestone and the button choice
 * from the caller.
 */
public final class FindMoreGamesXPromoCellPresenterFactory {
    private final Provider<XPromoManager> xPromoManagerProvider;

    @Inject
    public FindMoreGamesXPromoCellPresenterFactory(Provider<XPromoManager> xPromoManagerProvider) {
        this.xPromoManagerProvider = xPromoManagerProvider;
    }

    public FindMoreGamesXPromoCellPresenter create(XPromoMilestone milestone, boolean showCTA) {
        // The provider is asked on each create, so every cell gets whatever XPromoManager instance
        // the injection scope supplies, resolved only when a cell is made.
        return new FindMoreGamesXPromoCellPresenter(xPromoManagerProvider.get(), milestone, showCTA);
    }
}
