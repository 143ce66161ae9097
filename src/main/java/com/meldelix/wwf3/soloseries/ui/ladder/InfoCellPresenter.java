/*
 * Presents the solo-series info cell in a recycler list. It registers InfoCellViewHolder as its
 * holder type. When the holder reports a click through CellClickListener, it asks
 * SoloSeriesUIStateManager to show the prestitial dialog.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

public class InfoCellPresenter extends RecyclerViewPresenter<Void> implements InfoCellViewHolder.CellClickListener {

    private InfoCellViewModel viewModel;
    private SoloSeriesUIStateManager uiStateManager;

    @AutoFactory
    public InfoCellPresenter(InfoCellViewModel viewModel, @Provided SoloSeriesUIStateManager uiStateManager) {
        super(InfoCellViewHolder.class);

        this.viewModel = viewModel;
        this.uiStateManager = uiStateManager;
        this.mShowOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked() {
        uiStateManager.showSoloSeriesPrestitialDialog();
    }
}
