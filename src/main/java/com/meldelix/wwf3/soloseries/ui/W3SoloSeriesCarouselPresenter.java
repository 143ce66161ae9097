/*
 * Presents one solo-series feature-carousel cell. When attached to its adapter it subscribes to
 * the carousel data use case, caches each emitted W3EventCarouselData and asks for the cell to be
 * redrawn, and only logs errors. The view holder pulls the cached data through getData and
 * forwards taps to onCellClicked. A tap records analytics, stores the click flow in the EOS config
 * and then runs the navigator. The position used for tracking is -1 unless
 * setFeatureCarouselPosition was called first.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class W3SoloSeriesCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter {

    /**
     * Latest data from the use case. It is null until the first emission, and the view holder then
     * draws nothing.
     */
    private W3EventCarouselData mCarouselData;
    /**
     * Slot index of this cell in the feature carousel. It stays -1 until
     * setFeatureCarouselPosition is called and is passed to click tracking unchanged.
     */
    private int mFeatureCarouselPosition = -1;

    private final W3SoloSeriesTaxonomyHelper mTaxonomyHelper;
    private final W3SoloSeriesNavigator mNavigator;
    private final W3SoloSeriesRepository mRepository;
    private W3SoloSeriesCarouselDataUseCase mCarouselDataUseCase;
    private ExceptionLogger mExceptionLogger;
    private W3SoloSeriesEOSConfig mEOSConfig;
    private SoloSeriesUIStateManager mUIStateManager;
    private SoloSeriesStateManager mStateManager;

    @Inject
    W3SoloSeriesCarouselPresenter(W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                  W3SoloSeriesNavigator navigator, W3SoloSeriesRepository repository,
                                  W3SoloSeriesCarouselDataUseCase carouselDataUseCase,
                                  ExceptionLogger exceptionLogger, W3SoloSeriesEOSConfig eosConfig,
                                  SoloSeriesUIStateManager uiStateManager, SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesCarouselViewHolder.class);
        mTaxonomyHelper = taxonomyHelper;
        mNavigator = navigator;
        mRepository = repository;
        mCarouselDataUseCase = carouselDataUseCase;
        mExceptionLogger = exceptionLogger;
        mEOSConfig = eosConfig;
        mUIStateManager = uiStateManager;
        mStateManager = stateManager;
    }

    @Override
    public void onAttachedToAdapter() {
        // The subscription is handed to registerSubscription rather than kept here. The use case
        // runs with a null argument: each result goes to setCarouselData and any failure to
        // handleError.
        registerSubscription(mCarouselDataUseCase.execute(null, this::setCarouselData, this::handleError));
    }

    private void setCarouselData(W3EventCarouselData data) {
        mCarouselData = data;
        // The field is set before updateCellSafe so that the redraw reads the new value through
        // getData.
        updateCellSafe();
    }

    private void handleError(Throwable t) {
        // Errors are only logged. mCarouselData keeps its previous value, so the cell keeps
        // showing what it had.
        mExceptionLogger.caughtException(t);
    }

    public void setFeatureCarouselPosition(int position) {
        mFeatureCarouselPosition = position;
    }

    @Override
    public W3EventCarouselData getData() {
        return mCarouselData;
    }

    @Override
    public void onCellClicked() {
        // Tracking runs before navigation and sends the current-or-next event string together with
        // the stored carousel position.
        mTaxonomyHelper.trackFCCellClicked(mStateManager.getCurrentOrNextEventString(), mFeatureCarouselPosition);
        boolean hasViewedFCTooltip = mUIStateManager.hasViewedFeatureCarouselTooltip();
        // The tooltip flag is stored in the EOS config whether it is true or false. The extra FTUE
        // click event is sent only when it is true.
        mEOSConfig.setClickFlowFeatureCarousel(hasViewedFCTooltip);
        if (hasViewedFCTooltip) {
            mTaxonomyHelper.trackFTUEFeatureCarouselClick();
        }
        // Navigation runs last, with a null argument, after all tracking and config writes.
        mNavigator.execute(null);
    }
}
