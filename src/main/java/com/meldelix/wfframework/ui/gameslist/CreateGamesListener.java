package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.social.session.SessionRequest;

/**
 * The host of the create-game screen (CreateGamesFragment).
 */
public interface CreateGamesListener {
    void onGameCreated(CreateGamesFragment createGames);

    /** The player wants to find an opponent by user name. */
    void onSearchUserRequested(CreateGamesFragment createGames);

    void onContactListRequested();

    void onFacebookContactsRequested();

    void onSessionRequest(CreateGamesFragment fragment, SessionRequest request);
}
