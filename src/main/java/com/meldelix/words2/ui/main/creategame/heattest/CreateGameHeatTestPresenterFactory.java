/*
 * Holds the injected tracker, dialog navigator and manager, so callers supply only the test data
 * when building a presenter.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.HeatTestDialogNavigator;

import javax.inject.Inject;

public class CreateGameHeatTestPresenterFactory {
    private Words2ZTrackHelper trackHelper;
    private HeatTestDialogNavigator heatTestNavigator;
    private CreateGameHeatTestManager manager;

    @Inject
    public CreateGameHeatTestPresenterFactory(Words2ZTrackHelper trackHelper, HeatTestDialogNavigator heatTestNavigator, CreateGameHeatTestManager manager) {
        this.trackHelper = trackHelper;
        this.heatTestNavigator = heatTestNavigator;
        this.manager = manager;
    }

    /**
     * Every presenter from one factory uses the same manager, so clicks recorded by one cell are
     * seen by the manager's later queries.
     */
    public CreateGameHeatTestPresenter create(CreateGameHeatTestData createGameHeatTestData) {
        return new CreateGameHeatTestPresenter(trackHelper, heatTestNavigator, manager, createGameHeatTestData);
    }
}
