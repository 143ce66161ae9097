package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.model.AppInfo;
import com.meldelix.wfframework.model.CustomOffer;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.model.ListItem;
import com.meldelix.wfframework.model.Promo;
import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.model.User;

import java.util.List;

/**
 * The game list screen's data, as GameListFragment serves it to its view: the player's games in
 * three sections (primary: your move, secondary: their move, tertiary: game over), their players,
 * suggested friends, promotions and extra items, and what the list may show.
 */
public interface GameListDataSource {
    int getPrimaryCount();

    int getSecondaryCount();

    int getTertiaryCount();

    Game getPrimaryGameAt(int index);

    Game getSecondaryGameAt(int index);

    Game getTertiaryGameAt(int index);

    List<Game> getPrimaryList();

    List<Game> getSecondaryList();

    List<Game> getTertiaryList();

    int getPrimaryGameStatus();

    int getSecondaryGameStatus();

    boolean hasLoadedGames();

    boolean isGameActive(Game game);

    User getAccountById(long accId);

    String getUserKey();

    String getGameSubtitle(Game game);

    String formatGameDate(Game game);

    String getTitleText();

    String getSubtitleText();

    int getHeaderHeight(int sectionIndex);

    String getSectionTitle(int section);

    int getHeaderCount();

    int getFooterCount();

    List<ListItem> getExtraItems();

    void onGamesLoaded();

    List<SuggestedFriend> getSuggestedFriends();

    int getSuggestedFriendCount();

    SuggestedFriend getSuggestedFriendAt(int index);

    CustomOffer getCustomOffer();

    Promo getCachedPromo();

    AppInfo getAppInfo(boolean refresh, String msgChannel);

    boolean canShowPromo();

    boolean canShowAdBanner();

    boolean canShowCustomCell();

    boolean canShowFooter();

    boolean hasSpecialOffer();

    boolean isPlayingSound();
}
