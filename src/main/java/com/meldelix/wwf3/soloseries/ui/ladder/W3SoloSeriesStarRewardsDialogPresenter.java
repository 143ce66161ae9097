/*
 * Drives the star rewards dialog through the taxonomy helper. When the dialog is shown, it fills
 * the view and records a viewed event. When the button is pressed, it dismisses the view and
 * records a closed event. @AutoFactory generates the companion factory, so callers can build the
 * presenter with explicit arguments.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import javax.inject.Inject;

@AutoFactory
public class W3SoloSeriesStarRewardsDialogPresenter extends BaseDialogPresenter<W3SoloSeriesStarRewardsDialogView, Void> {

    private W3SoloSeriesStarRewardsDialogView view;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;

    @Inject
    public W3SoloSeriesStarRewardsDialogPresenter(W3SoloSeriesStarRewardsDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memLeakMonitor, W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        // The base class receives the view along with the other collaborators, but the view is
        // also kept here, so setupView and dismiss are called on the concrete dialog type.
        super(view, dialogMvpManager, eventBus, memLeakMonitor, null);
        this.view = view;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onShow() {
        // Base handling runs first, so the view is filled and the viewed event is tracked only
        // after the base class has processed the show.
        super.onShow();
        this.view.setupView();
        this.taxonomyHelper.trackMasteryRewardsMiniDialog("viewed");
    }

    public void onButtonPressed() {
        this.view.dismiss();
        this.taxonomyHelper.trackMasteryRewardsMiniDialog("closed");
    }
}
