package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.user.FacebookLoginCallback;
import com.meldelix.wfframework.ui.base.FragmentCallbacks;

/**
 * The host of the game list screen (GameListFragment): opens the screens the list leads to and
 * hears the outcome of logout, login and the terms prompt.
 */
public interface GameListCallbacks extends FragmentCallbacks {
    void onLogoutFinished(boolean loggedOut);

    void onTosDeclined();

    void openUpgrade();

    void openUrl(String url);

    void showOptions();

    void openGameStats();

    void openCreateGame();

    void openProfile();

    /** fromLaunch is true when a launch URI asked for the settings. */
    void openAccountSettings(boolean fromLaunch);

    void openLeaderboards();

    void openMoreGames();

    void openNews();

    void openStore(boolean fromLaunch);

    void openFacebookFriends();

    void openTwitterInvite();

    void invite(String inviteText);

    void inviteAlternate(String inviteText);

    void loginToFacebook(GameListFragment fragment, FacebookLoginCallback callback);

    void reloadAfterLogin(GameListFragment fragment, boolean refresh);

    void retryConnection();
}
