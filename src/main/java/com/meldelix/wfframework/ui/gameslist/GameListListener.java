package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.model.SuggestedFriend;
import com.meldelix.wfframework.datamodel.XPromoItem;

/**
 * Told what the player does on the game list screen (GameListView): taps on games, suggested
 * friends, promotion and menu cells, pulls to refresh, and the news ticker's links.
 */
public interface GameListListener {
    void onGameSelected(long gameId);

    /** An out-of-sync game's row was tapped: its invite is accepted rather than the game opened. */
    void acceptInvite(long gameId);

    void declineGame(long gameId);

    void onGameRemoved(long gameId);

    void loadGameSilently(long gameId);

    void onSuggestedFriendClicked(GameListView view, SuggestedFriend suggestedFriend);

    void onXPromoClicked(XPromoItem item);

    void onListIndexChanged(GameListView view, int index);

    void onEmptyAction();

    void onEmptyListAction();

    void onLeaderboardClicked();

    void onMoreInfoClicked();

    void onFacebookInvite();

    void onTwitterClicked();

    void onSmsInviteClicked();

    void onAddFriendByName(String name);

    void onAccountSettingsClicked();

    void openRewards();

    void openStore();

    void openProfileView();

    void openCreateGame();

    void onCustomCellClicked();

    void onListScrolled();

    void onListIdle();

    void onInviteTextChanged(String link);

    void onInviteTextAltChanged(String inviteTextAlt);

    /** The news failed to load for want of a connection. */
    void onNetworkCheck();

    void onPullToRefreshLeaderboard();

    void onAppResumed();

    /** Runs the step itself (true) or leaves it to the caller (false). */
    boolean dispatchRunnable(Runnable runnable);
}
