/*
 * Presenter for the list cell that starts the username search flow: it fixes the cell's icon and
 * texts once, and on a tap it logs the event and runs the navigator.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UserNameSearchPresenter extends DefaultPresenter<Void> {
    private Words2ZTrackHelper trackHelper;
    private CreateGameSearchUserNameNavigator navigator;

    @Inject
    public UserNameSearchPresenter(Words2ZTrackHelper trackHelper, CreateGameSearchUserNameNavigator navigator) {
        this.trackHelper = trackHelper;
        this.navigator = navigator;
        // The icon and both texts are resolved once from the application's resources, so they keep
        // the locale that was active when the presenter was built.
        mIconResource = R.drawable.icon_create_username;
        mTitle = Words2Application.getInstance().getString(R.string.create_username);
        mSubtitle = Words2Application.getInstance().getString(R.string.creategame_search_username);
    }

    @Override
    public void onCellClicked() {
        // Logged before navigating, with only the flow and action filled in and the remaining four
        // values null.
        trackHelper.countFlowsCreateGame("username", "clicked",
                null, null, null, null);

        // The navigator takes no data here; it opens the flow with its own defaults.
        navigator.execute(null);
    }
}
