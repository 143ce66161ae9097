package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.social.session.SessionRequest;

/**
 * The host of the game list screen (GameListFragment): told when a game is picked, the games are
 * refreshed, a new game is asked for, the list shows or hides, and when the list needs a social
 * session.
 */
public interface GameListFragmentListener {
    void onGameSelected(GameListFragment fragment, boolean wasRefresh);

    void onGamesRefreshed();

    void onCreateGameRequested();

    void onGameListShown();

    void onGameListHidden();

    void onSessionRequest(GameListFragment fragment, SessionRequest request);
}
