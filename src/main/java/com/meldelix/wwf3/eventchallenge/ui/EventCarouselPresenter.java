/*
 * Drives a single carousel cell in a recycler view. Once the presenter is attached to its adapter,
 * it subscribes to the carousel data use case, stores each value it emits and asks the cell to
 * refresh. The cell then pulls that value back through getData. Both getData and onCellClicked ask
 * the challenge manager for the active challenge at the moment they are called, so tracking and
 * navigation use whichever challenge is active then.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;

import javax.inject.Inject;

public class EventCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter
{
    private EventCarouselDataUseCase dataUseCase;
    /**
     * Latest value emitted by the use case; it stays null until the first emission, so getData
     * returns null before then.
     */
    private W3EventCarouselData data;
    private EventChallengeManager challengeManager;
    private EventChallengeWebViewNavigator webViewNavigator;
    private EventChallengeTaxonomyHelper taxonomyHelper;
    /**
     * Becomes true on the first getData call that finds an active challenge and is never reset, so
     * later rebinds of the same presenter track nothing more.
     */
    private boolean hasTrackedDisplay;

    @Inject
    EventCarouselPresenter(EventCarouselDataUseCase eventCarouselDataUseCase,
                           EventChallengeWebViewNavigator navigator,
                           ScoreEventChallengeManager challengeManager,
                           EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper) {
        super(W3SoloSeriesCarouselViewHolder.class);
        dataUseCase = eventCarouselDataUseCase;
        webViewNavigator = navigator;
        this.challengeManager = challengeManager;
        this.taxonomyHelper = eventChallengeTaxonomyHelper;
    }

    @Override
    public void onAttachedToAdapter()
    {
        // The use case is run with a null parameter, and its subscription is handed to
        // registerSubscription; emissions go to onDataLoaded and errors to logError.
        registerSubscription(dataUseCase.execute(null, data -> onDataLoaded(data), throwable -> logError(throwable)));
    }

    private void onDataLoaded(W3EventCarouselData data)
    {
        // Stored before updateCellSafe so that the refreshed cell reads the new value when it
        // calls getData.
        this.data = data;
        updateCellSafe();
    }

    @Override
    public W3EventCarouselData getData() {
        EventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
        // With no active challenge nothing is tracked and the flag stays false, so display
        // tracking happens on a later call once a challenge becomes active.
        if (activeChallenge != null && !this.hasTrackedDisplay) {
            this.hasTrackedDisplay = true;
            this.taxonomyHelper.trackEventCellDisplayed(activeChallenge.getName(), null, activeChallenge.getCompletionPercent(true));
        }
        return this.data;
    }

    @Override
    public void onCellClicked() {
        EventChallengeController activeChallenge = this.challengeManager.getActiveChallenge();
        // Without an active challenge a click does nothing; with one, navigation runs first and
        // the click is tracked afterwards.
        if (activeChallenge != null) {
            this.webViewNavigator.execute(activeChallenge);
            this.taxonomyHelper.trackEventCellClicked(activeChallenge.getName(), null, activeChallenge.getCompletionPercent(true));
        }
    }

    private static void logError(final Throwable error)
    {

    }
}
