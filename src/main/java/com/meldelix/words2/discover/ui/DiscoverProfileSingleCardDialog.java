/*
 * Shows exactly one Discover profile card in a dialog whose list is sized to one card and cannot
 * scroll sideways. The constructor sets up the adapter, sizes the list, then fills it with the
 * given user. The CTA starts a game through the listener. Viewing the profile, closing, and
 * tapping outside all dismiss the dialog, and the last two record a "closed" event.
 */
package com.meldelix.words2.discover.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileSingleCardDialog extends DiscoverProfileCardBrowserDialog {
    public DiscoverProfileSingleCardDialog(Context context, DiscoverUser discoverUser, Listener listener) {
        super(context, discoverUser, listener);
        // The adapter and its lifecycle listener are set on the list here, after the base dialog
        // is built.
        adapter = new RecyclerViewAdapter(lifecycleListener);
        mRecyclerView.setAdapter(adapter);

        // Size the list to exactly one card, without horizontal scrolling.
        int padding = (int) getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // The width fits a single card plus padding. For example, a 300 px card and 16 px padding
        // give a 316 px list.
        layoutParams.width = DiscoverManager.getInstance().getProfileCardWidth() + padding;
        // The top margin is only set when the layout params support margins. The other three
        // margins are forced to 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, (int) getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top), 0, 0);
        }
        mRecyclerView.setLayoutParams(layoutParams);
        ((CustomLinearLayoutManager) mRecyclerView.getLayoutManager()).setCanScrollHorizontally(false);

        // A fresh list is passed, so users ends up holding only this one user.
        setupDiscoverUserCells(new ArrayList<>(), discoverUser);
    }

    @Override
    public void setupDiscoverUserCells(List<DiscoverUser> users, DiscoverUser discoverUser) {
        // users is not read again, and only the presenter list below reaches the adapter.
        users.add(discoverUser);

        List presenters = new ArrayList<>();
        DiscoverProfileCardCell profileCardCell = cellFactory.create();
        profileCardCell.setDiscoverUser(discoverUser);
        profileCardCell.setInteractor(this);
        presenters.add(profileCardCell);
        // The adapter gets a one-element presenter list, so only this card is shown.
        adapter.setPresenters(presenters);

        // The close image is always shown in the single-card form.
        mCloseImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
        // A game is only requested when the owner activity, listener, DiscoverUser and its inner
        // user are all present, but the dialog is dismissed in every case.
        if (getOwnerActivity() != null && listener != null && discoverUser != null && discoverUser.getUser() != null) {
            // Order: store the user as an opponent, request the game with its id and source set
            // type, then report that the game started.
            userCenter.createOrUpdateOpponentUser(discoverUser.getUser());
            listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(),
                    discoverUser.getSourceSetType());
            listener.onDiscoverProfileCardGameStarted();
        }
        dismiss();
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
        // The base class handles the profile action, and then this dialog closes.
        super.onDiscoverProfileCardViewProfileSelected(discoverUser);
        dismiss();
    }

    @Override
    public void closeDialog() {
        // The close button and a tap outside record the same "closed" event with the tracked user
        // id before dismissing.
        trackHelper.countFlowsTappableFriendsMiniProfile("closed", null, trackedUserId);
        dismiss();
    }

    @Override
    public void tapOutsideProfileCard() {
        trackHelper.countFlowsTappableFriendsMiniProfile("closed", null, trackedUserId);
        dismiss();
    }
}
