/*
 * Presents the solo-series banner cell. It exposes its W3SoloSeriesBannerCellViewModel to
 * W3SoloSeriesBannerCellViewHolder through CellPresenter. On a click, it reports the next event's
 * challenge id from SoloSeriesStateManager to W3SoloSeriesTaxonomyHelper.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

public class W3SoloSeriesBannerCellPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesBannerCellViewHolder.CellPresenter {

    private W3SoloSeriesBannerCellViewModel viewModel;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private SoloSeriesStateManager stateManager;

    @AutoFactory
    public W3SoloSeriesBannerCellPresenter(W3SoloSeriesBannerCellViewModel viewModel, @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper, @Provided SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesBannerCellViewHolder.class);

        this.viewModel = viewModel;
        this.taxonomyHelper = taxonomyHelper;
        this.stateManager = stateManager;
        this.mShowOverlayWhenOffline = false;
    }


    @Override
    public W3SoloSeriesBannerCellViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCellClicked() {
        // The id is read at click time, so it reflects the state manager's current next event
        // rather than the one known when the cell was built.
        taxonomyHelper.trackBannerClicked(stateManager.getNextEventChallengeId());
    }
}
