/*
 * Builds a GamePresenter for each cell view model, supplying the same injected navigators,
 * analytics helper and game center to every presenter it creates. The four dependencies come from
 * the @Inject constructor, so callers only pass the view model.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.GameNavigator;

import javax.inject.Inject;

public class GamePresenterFactory {
    private Words2ZTrackHelper trackHelper;
    private GameNavigator gameNavigator;
    private Words2GameCenter gameCenter;
    private CreateGameAgainstUserNavigator createGameNavigator;

    @Inject
    public GamePresenterFactory(CreateGameAgainstUserNavigator createGameAgainstUserNavigator, GameNavigator gameNavigator,
                                Words2ZTrackHelper trackHelper, Words2GameCenter gameCenter) {
        this.createGameNavigator = createGameAgainstUserNavigator;
        this.gameNavigator = gameNavigator;
        this.trackHelper = trackHelper;
        this.gameCenter = gameCenter;
    }

    /**
     * Each call returns a new presenter; the view model is handed over, not copied, so presenter
     * changes show up in it.
     */
    public GamePresenter create(GameViewModel viewModel) {
        return new GamePresenter(gameNavigator, createGameNavigator, trackHelper, gameCenter, viewModel);
    }
}
