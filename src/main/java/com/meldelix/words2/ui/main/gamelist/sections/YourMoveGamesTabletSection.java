/*
 * Builds the tablet "your move" section as a text header row followed by one NestedCellPresenter
 * row. The nested list holds the solo-play presenter first when offline, then one presenter per
 * game, and always ends with the smart-match presenter, even when there are no games. Margins come
 * from W2TabletGameListBuilder constants: the first item gets headerHeight on the left, later
 * items get rowSpacing, and the last item gets headerHeight on the right. The solo-play,
 * smart-match and header presenters are fields mutated on each call, so margins set in one call
 * persist until the next one resets them.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.NestedCellPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesTabletSection implements Section {
    private GamePresenterFactory presenterFactory;
    private Words2ConnectivityManager connectivityManager;
    private W2GameListCache gameListCache;
    private TextHeaderPresenter textHeaderPresenter;
    private SoloPlayTabletPresenter soloPlayPresenter;
    private SmartMatchYourMoveTabletPresenter smartMatchPresenter;

    @Inject
    public YourMoveGamesTabletSection(W2GameListCache gameListCache,
                                      Words2ConnectivityManager connectivityManager,
                                      SoloPlayTabletPresenter soloPlayPresenter,
                                      SmartMatchYourMoveTabletPresenter smartMatchPresenter,
                                      GamePresenterFactory presenterFactory) {
        this.gameListCache = gameListCache;
        this.presenterFactory = presenterFactory;
        this.connectivityManager = connectivityManager;
        this.soloPlayPresenter = soloPlayPresenter;
        // Solo play is only ever the first nested item, so its margins are fixed once:
        // headerHeight on the left, rowSpacing on the right.
        this.soloPlayPresenter.setMargins(W2TabletGameListBuilder.headerHeight, 0, W2TabletGameListBuilder.rowSpacing, 0);
        this.smartMatchPresenter = smartMatchPresenter;
        this.textHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        // This header shows no overlay when offline.
        this.textHeaderPresenter.setShowOverlayWhenOffline(false);
    }

    private List<RecyclerViewPresenter> buildPresenters(List<Game> yourMoveGames) {
        List<RecyclerViewPresenter> yourMoveGamePresenters = new ArrayList<>();
        yourMoveGamePresenters.add(textHeaderPresenter);

        List<RecyclerViewPresenter> nestedYourMoveGamePresenters = new ArrayList<>();
        // leftMargin is the left margin of the first game cell: headerHeight when that cell opens
        // the row, rowSpacing when solo play comes before it.
        int leftMargin = W2TabletGameListBuilder.headerHeight;

        if (!connectivityManager.isConnected()) {
            nestedYourMoveGamePresenters.add(soloPlayPresenter);
            leftMargin = W2TabletGameListBuilder.rowSpacing;
        }

        for (int i = 0, size = yourMoveGames.size(); i < size; i++) {
            Game game = yourMoveGames.get(i);
            GameViewModel gVM = gameListCache.getGameViewModel(game, GamePresenter.GameSection.YOUR_MOVE);
            GamePresenter gamePresenter = presenterFactory.create(gVM);

            // Example: offline with two games gives solo play with left headerHeight, then game 0
            // and game 1 both with left rowSpacing; online, game 0 gets headerHeight.
            int cellMargin = (i == 0) ? leftMargin : W2TabletGameListBuilder.rowSpacing;
            gamePresenter.setMargins(cellMargin, 0, W2TabletGameListBuilder.rowSpacing, 0);
            // Every game cell is given the same fixed width, taken from edgePadding.
            gamePresenter.setFixedWidth(W2TabletGameListBuilder.edgePadding);
            nestedYourMoveGamePresenters.add(gamePresenter);
        }

        // Smart match always follows at least one game here, so its left margin is rowSpacing. It
        // must be set again on each call because the empty case gives this same instance a
        // different left margin.
        smartMatchPresenter.setMargins(W2TabletGameListBuilder.rowSpacing, 0, W2TabletGameListBuilder.headerHeight, 0);
        nestedYourMoveGamePresenters.add(smartMatchPresenter);
        yourMoveGamePresenters.add(new NestedCellPresenter(nestedYourMoveGamePresenters));

        return yourMoveGamePresenters;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters;

        List<Game> yourMoveGames = gameListCache.getYourTurnGames(true);

        // Even with no games, the header and smart-match entry still show, with solo play added
        // before smart match when offline.
        if (ListUtils.isEmpty(yourMoveGames)) {
            presenters = new ArrayList<>();

            presenters.add(textHeaderPresenter);

            List<RecyclerViewPresenter> nestedPresenters = new ArrayList<>();
            int leftMargin = W2TabletGameListBuilder.headerHeight;
            boolean connected = connectivityManager.isConnected();

            if (!connected) {
                nestedPresenters.add(soloPlayPresenter);
                leftMargin = W2TabletGameListBuilder.rowSpacing;
            }

            // Smart match opens the row online, giving headerHeight on both sides; offline it
            // follows solo play, so its left margin is rowSpacing.
            smartMatchPresenter.setMargins(leftMargin, 0, W2TabletGameListBuilder.headerHeight, 0);
            nestedPresenters.add(smartMatchPresenter);

            presenters.add(new NestedCellPresenter(nestedPresenters));
        } else {
            presenters = buildPresenters(yourMoveGames);
        }

        return presenters;
    }

}
