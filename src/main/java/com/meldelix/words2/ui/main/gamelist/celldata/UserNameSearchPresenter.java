/*
 * Game-list cell for starting a game by searching for a username: it fills its title, subtitle and
 * icon from resources through the application instance. When clicked, it records an analytics
 * count and then runs the search navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Adapter model for the "Search by Username" cell
 */
public class UserNameSearchPresenter extends DefaultPresenter<Void> {
    private Words2ZTrackHelper trackHelper;
    private CreateGameSearchUserNameNavigator navigator;

    @Inject
    public UserNameSearchPresenter(Words2ZTrackHelper trackHelper, CreateGameSearchUserNameNavigator navigator) {
        this.trackHelper = trackHelper;
        this.navigator = navigator;
        this.iconResource = R.drawable.icon_create_username;
        this.title = Words2Application.getInstance().getString(R.string.create_username);
        this.subtitle = Words2Application.getInstance().getString(R.string.creategame_search_username);
    }

    @Override
    public void onCellClicked() {
        // The count is logged before navigating, so it is recorded even if the navigator call then
        // throws.
        trackHelper.countFlowsCreateGame("username", "clicked", null, null, null, null);
        navigator.execute(null);
    }
}
