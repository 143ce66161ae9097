/*
 * Builds the row presenters for the phone "your move" section of the game list, reading the
 * player's-turn games from the cache on every getPresenters call. getPresenters handles the
 * no-games case itself and otherwise hands the games to buildPresenters. buildPresenters puts the
 * header first, then one factory-made presenter per game. When offline and no listed game is solo
 * play, it also inserts the solo-play presenter. The header and solo-play presenter are fields, so
 * every returned list reuses those same two instances.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesSection implements Section {
    protected GamePresenterFactory presenterFactory;
    protected Words2ConnectivityManager connectivityManager;
    protected W2GameListCache gameListCache;
    protected TextHeaderPresenter textHeaderPresenter;
    protected SoloPlayPresenter soloPlayPresenter;

    @Inject
    public YourMoveGamesSection(W2GameListCache gameListCache,
                                Words2ConnectivityManager connectivityManager,
                                SoloPlayPresenter soloPlayPresenter,
                                GamePresenterFactory presenterFactory) {
        this.gameListCache = gameListCache;
        this.presenterFactory = presenterFactory;
        this.connectivityManager = connectivityManager;
        this.soloPlayPresenter = soloPlayPresenter;
        // The header is created once, with its overlay enabled when offline, and the same instance
        // leads every list this section returns.
        this.textHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        this.textHeaderPresenter.setShowOverlayWhenOffline(true);
    }

    /**
     * Example: offline with games A and B, neither solo play, gives [header, solo, A, B]; online
     * it gives [header, A, B].
     */
    private List<RecyclerViewPresenter> buildPresenters(List<Game> yourMoveGames) {
        List<RecyclerViewPresenter> yourMoveGamePresenters = new ArrayList<>();

        boolean haveSoloPlay = false;
        yourMoveGamePresenters.add(textHeaderPresenter);

        for (int i = 0, size = yourMoveGames.size(); i < size; i++) {
            Game game = yourMoveGames.get(i);

            // The flag records whether any listed game is already solo play, so the standalone
            // solo-play entry is not added beside it.
            if (!haveSoloPlay && game.isSoloPlay()) {
                haveSoloPlay = true;
            }

            GameViewModel gVM = gameListCache.getGameViewModel(game, GamePresenter.GameSection.YOUR_MOVE);
            yourMoveGamePresenters.add(presenterFactory.create(gVM));
        }

        if (!connectivityManager.isConnected() && !haveSoloPlay) {
            // Index 1 places the entry directly under the header, which buildPresenters always
            // adds at index 0.
            yourMoveGamePresenters.add(1, soloPlayPresenter);
        }

        return yourMoveGamePresenters;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters;

        List<Game> yourMoveGames = gameListCache.getYourTurnGames(true);

        // With no games, online gives an empty list so the section vanishes, and offline gives
        // exactly [header, solo].
        if (ListUtils.isEmpty(yourMoveGames)) {
            presenters = new ArrayList<>();

            // Don't draw the your move header if there are no your move games unless offline.
            if (!connectivityManager.isConnected()) {
                presenters.add(textHeaderPresenter);
                presenters.add(soloPlayPresenter);
            }
        } else {
            presenters = buildPresenters(yourMoveGames);
        }

        return presenters;
    }

}
