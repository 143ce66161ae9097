package com.meldelix.wfframework.ui.gameslist;

/**
 * What the game list's adapter reports from taps inside its rows; GameListView passes each on to
 * its GameListListener.
 */
public interface GameListActionListener {
    void onEmptyAction();

    void onTwitterClicked();

    void onFacebookInvite();

    void openProfileView();

    void onAddFriendByName(String name);

    void removeGame(long id);

    void loadGameSilently(long gameId);

    void onMoreInfoClicked();

    void onSmsInviteClicked();

    void declineGame(long id);

    void openCreateGame();
}
