/*
 * Manages the finished-games block of the game list and its edit mode. getPresenters asks the
 * cache for game-over games. If any exist, it returns the header plus one new GamePresenter per
 * game and records those presenters so setEditing can toggle their delete buttons. The header's
 * edit tap flips edit mode and refreshes the whole adapter. A cell's delete tap hides the game,
 * removes it from the cache and removes cells from the adapter directly, without a rebuild.
 * getPresenters must run before edit or delete calls, so that gamePresenters holds the cells on
 * screen.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameOverGamesSection implements GameOverHeaderPresenter.Interactor, GamePresenter.Interactor, Section {
    protected W2GameListCache gameListCache;
    protected GamePresenterFactory gamePresenterFactory;
    protected GameOverHeaderPresenter gameOverHeaderPresenter;
    protected RecyclerViewAdapter adapter;
    /**
     * Presenters from the latest non-empty build. Each such build replaces them rather than adding
     * to them, and deletions shrink the list.
     */
    protected List<GamePresenter> gamePresenters;
    private boolean isEditing;

    @Inject
    public GameOverGamesSection(final W2GameListCache gameListCache,
                                final GameOverHeaderPresenter gameOverHeaderPresenter,
                                final RecyclerViewAdapter adapter,
                                final GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.gameOverHeaderPresenter = gameOverHeaderPresenter;
        this.adapter = adapter;
        this.gameOverHeaderPresenter.setInteractor(this);
        gamePresenters = new ArrayList<>();
    }

    public void setEditing(boolean isEditing) {
        // With no game cells nothing changes, isEditing included, so an edit tap on an empty
        // section does not toggle the mode.
        if (ListUtils.isEmpty(this.gamePresenters)) {
            return;
        }

        this.isEditing = isEditing;
        this.gameOverHeaderPresenter.setIsEditing(this.isEditing);
        int counter = 0;
        while(counter < this.gamePresenters.size()) {
            this.gamePresenters.get(counter).shouldShowDelete(this.isEditing);
            counter++;
        }
    }

    /**
     * Each call creates a new presenter from the cached view model and routes its delete taps back
     * to this section.
     */
    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        GameViewModel viewModel = gameListCache.getGameViewModel(game, gameSection);
        GamePresenter gamePresenter = gamePresenterFactory.create(viewModel);
        gamePresenter.setInteractor(this);
        return gamePresenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        List<Game> gameOverGames = gameListCache.getGameOverGames(true);
        if(!ListUtils.isEmpty(gameOverGames)) {
            presenters.add(gameOverHeaderPresenter);

            // Cleared only when there are games to show. An empty result leaves the previous
            // presenters in place.
            gamePresenters.clear();
            int size = gameOverGames.size();
            for (int i = 0; i < size; i++) {
                GamePresenter presenter = getGamePresenterForGame(gameOverGames.get(i), GamePresenter.GameSection.GAME_OVER);
                presenters.add(presenter);
                gamePresenters.add(presenter);
            }
        }
        return presenters;
    }

    @Override
    public void onGameOverHeaderEditClicked() {
        setEditing(!isEditing);
        // Rebinds every cell so the header and each game cell show the new edit state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameCellDeleteClicked(GamePresenter gamePresenter, long gameID) {
        try {
            Words2Application.getInstance().getGameCenter().hideGame(gameID, true);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        gameListCache.deleteGameOverGame(gameID);
        // When the last game goes, the removal starts at the header with a count of 2, taking the
        // header and that game and emptying the section. Otherwise only the tapped cell is
        // removed.
        if (gamePresenters.size() == 1) {
            adapter.removeItem(gameOverHeaderPresenter, 2);
            gamePresenters.clear();
        } else {
            adapter.removeItem(gamePresenter, 1);
            gamePresenters.remove(gamePresenter);
        }
    }
}
