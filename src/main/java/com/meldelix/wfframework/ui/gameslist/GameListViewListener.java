package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.model.XPromo;

/**
 * Told what the player does on the game list screen: GameListFragment hears its view's taps on
 * games, suggested friends, promotions and menu cells, and its requests for games.
 */
public interface GameListViewListener {
    void onGameSelected(long gameId);

    void onGameRemoved(long gameId);

    void onMoreInfoClicked();

    void openCreateGame();

    void openProfileView();

    void onAccountSettingsClicked();

    void onLeaderboardClicked();

    void onEmptyAction();

    void onInviteTextChanged(String inviteText);

    void onInviteTextAltChanged(String inviteText);

    void onFacebookInvite();

    void onTwitterClicked();

    void onSmsInviteClicked();

    void onNetworkCheck();

    void onXPromoClicked(XPromo xpromo);

    void onListIndexChanged(GameListView listView, int index);

    void onHeaderShown();

    void onFooterShown();

    void onCustomCellClicked();

    void onSuggestedFriendClicked(GameListView gameListView, SuggestedFriend suggestedFriend);

    void hideListProgress();

    void requestNewGame(long userId);

    void createRematch(long gameId);

    void onPullToRefresh();

    void createRandomGame();

    void openMoreGames();

    void openNews();

    void findUserByName(String username);
}
