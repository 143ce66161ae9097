package com.meldelix.wfframework.ui.gameslist;

import android.view.View;

import com.meldelix.wfframework.CellBackgroundProvider;
import com.meldelix.wfframework.datamodel.AppInfo;
import com.meldelix.wfframework.datamodel.CachedPromo;
import com.meldelix.wfframework.datamodel.ExtraItem;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.datamodel.ServerContent;
import com.meldelix.wfframework.model.SuggestedFriend;

import java.util.List;

/**
 * What the game list's adapter draws, row by row: GameListView provides it from the rows it built
 * and the GameListData behind it. Positions are row positions without the list's header views.
 */
public interface GameListDataProvider {
    boolean isCustomDialogBlocked();

    /** The row's background; null for header rows. */
    CellBackgroundProvider getCellBackground(int rowPosition);

    boolean hasTheirMoveGame();

    /** The game of the row, or null for a row that shows none. */
    GameSummary getGameAt(int position);

    PlayerProfile getAccountById(long id);

    GameListView.CellType getCellType(int index);

    int getRowCount();

    String getUserKey();

    String getGameSubtitle(GameSummary game);

    String formatGameDate(GameSummary game);

    ServerContent getCustomCell();

    boolean canRemoveGame(GameSummary gameSummary);

    String getTitleText();

    String getSubtitleText();

    /** The prebuilt cell views, or null before the first load. */
    List<View> getCellViews();

    SuggestedFriend getSuggestedFriendAt(int position);

    List<ExtraItem> getExtraItems();

    int getFooterCount();

    boolean hasLoadedGames();

    int getPrimaryGameStatus();

    int getSecondaryGameStatus();

    double getStatValue(String column);

    CachedPromo getCachedPromo();

    List<GameSummary> getPrimaryList();

    List<GameSummary> getSecondaryList();

    AppInfo loadAppInfo(boolean paid, String callbackId);
}
