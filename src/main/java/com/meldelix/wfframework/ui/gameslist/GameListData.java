package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.datamodel.AppInfo;
import com.meldelix.wfframework.datamodel.CachedPromo;
import com.meldelix.wfframework.datamodel.ExtraItem;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.datamodel.ServerContent;
import com.meldelix.wfframework.model.SuggestedFriend;

import java.util.List;

/**
 * The data that GameListView builds its rows from: the player's games in three sections (primary:
 * your move, secondary: their move, tertiary: game over), suggested friends, the custom promotion
 * cell, extra items, and what the list may show.
 */
public interface GameListData {
    List<GameSummary> getPrimaryList();

    List<GameSummary> getSecondaryList();

    List<GameSummary> getTertiaryList();

    int getPrimaryCount();

    int getSecondaryCount();

    int getTertiaryCount();

    GameSummary getPrimaryGameAt(int index);

    GameSummary getSecondaryGameAt(int index);

    GameSummary getTertiaryGameAt(int index);

    int getPrimaryGameStatus();

    int getSecondaryGameStatus();

    boolean hasLoadedGames();

    /** Called once the extra items are first asked for and none are loaded yet. */
    void onGamesLoaded();

    PlayerProfile getAccountById(long id);

    String getUserKey();

    String getGameSubtitle(GameSummary game);

    String formatGameDate(GameSummary game);

    boolean canRemoveGame(GameSummary game);

    String getTitleText();

    String getSubtitleText();

    /** Title of the section cell at this index. */
    String getSectionTitle(int section);

    /** The badge count of the section cell at this index; no badge when 0 or less. */
    int getHeaderHeight(int section);

    GameListView.CreateGameSlot getFilterMode();

    boolean canShowInterstitial();

    boolean canShowPromo();

    boolean canShowAdBanner();

    boolean hasUnreadMessages();

    boolean canInviteFriends();

    ServerContent getCustomCell();

    CachedPromo getCachedPromo();

    AppInfo loadAppInfo(boolean paid, String callbackId);

    int getSuggestedFriendCount();

    SuggestedFriend getSuggestedFriendAt(int index);

    List<ExtraItem> getExtraItems();

    /** The most extra items the list shows. */
    int getHeaderCount();

    int getFooterCount();
}
