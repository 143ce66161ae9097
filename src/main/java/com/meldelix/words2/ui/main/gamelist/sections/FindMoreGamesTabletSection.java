/*
 * Builds the tablet "find more games" block: a text header followed by one or two half-width
 * social cells. The constructor creates the header from a string resource with its offline overlay
 * off, and gives both cells span 2 and starting margins. The same friends presenter can sit first
 * or second depending on session state, so getPresenters rewrites margins on every call.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindMoreGamesTabletSection implements Section {

    private FacebookPresenter facebookPresenter;
    private FriendsPresenter friendsPresenter;
    private TextHeaderPresenter textHeaderPresenter;

    @Inject
    public FindMoreGamesTabletSection(FacebookPresenter facebookPresenter, FriendsPresenter friendsPresenter) {
        this.facebookPresenter = facebookPresenter;
        this.friendsPresenter = friendsPresenter;
        this.textHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_find_more_games);
        this.textHeaderPresenter.setShowOverlayWhenOffline(false);
        this.friendsPresenter.setSpanSize(2);
        this.facebookPresenter.setSpanSize(2);
        // These starting margins are overwritten in getPresenters before either cell is returned.
        this.facebookPresenter.setMargins(W2TabletGameListBuilder.rowSpacing, 0, W2TabletGameListBuilder.headerHeight, 0);
        this.friendsPresenter.setMargins(W2TabletGameListBuilder.rowSpacing, 0, W2TabletGameListBuilder.headerHeight, 0);
        this.friendsPresenter.setTrackingValue("gamelist");
    }

    protected boolean shouldShowFacebookCell() {
        return !Toybox.getFacebookManager().isSessionValid();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(textHeaderPresenter);
        friendsPresenter.setMargins(W2TabletGameListBuilder.rowSpacing, 0, W2TabletGameListBuilder.headerHeight, 0);
        if (shouldShowFacebookCell()) {
            // The cell placed first has headerHeight and rowSpacing in the first and third margin
            // slots, the reverse of the cell placed second. With no session, facebook gets
            // (headerHeight, 0, rowSpacing, 0) and friends gets (rowSpacing, 0, headerHeight, 0).
            facebookPresenter.setMargins(W2TabletGameListBuilder.headerHeight, 0, W2TabletGameListBuilder.rowSpacing, 0);
            presenters.add(facebookPresenter);
            friendsPresenter.setMargins(W2TabletGameListBuilder.rowSpacing, 0, W2TabletGameListBuilder.headerHeight, 0);
            presenters.add(friendsPresenter);
        } else {
            // With a valid session the friends cell is the only cell, so it takes the first-cell
            // margins. Because of this, the next call must reset them.
            friendsPresenter.setMargins(W2TabletGameListBuilder.headerHeight, 0, W2TabletGameListBuilder.rowSpacing, 0);
            presenters.add(friendsPresenter);
        }
        return presenters;
    }
}
