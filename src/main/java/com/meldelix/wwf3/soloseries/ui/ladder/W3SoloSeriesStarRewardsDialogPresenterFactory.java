/*
 * Hand-callable factory for W3SoloSeriesStarRewardsDialogPresenter. It holds no state and passes
 * its five arguments straight to the presenter constructor in the same order, so each create call
 * returns a new presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import javax.inject.Inject;

public final class W3SoloSeriesStarRewardsDialogPresenterFactory {
    @Inject
    public W3SoloSeriesStarRewardsDialogPresenterFactory() {
    }

    public W3SoloSeriesStarRewardsDialogPresenter create(W3SoloSeriesStarRewardsDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memLeakMonitor, W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        return new W3SoloSeriesStarRewardsDialogPresenter(view, dialogMvpManager, eventBus, memLeakMonitor, taxonomyHelper);
    }
}
