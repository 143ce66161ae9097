/*
 * Shows a single Match of the Day profile card in the discover card dialog, with no swiping. The
 * superclass constructor builds the circular browser first. This constructor then swaps in a plain
 * adapter, narrows the recycler view to one card width, turns off horizontal scrolling and loads
 * only the given user. Starting a game skips the create_game tracking, and opening the profile
 * closes the dialog. The close icon or an outside tap also records a motd cancel.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.widget.LinearLayout;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.celldata.DiscoverProfileCardCell;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R.dimen;

import java.util.ArrayList;
import java.util.List;

public class MatchOfTheDayProfileCardDialog extends DiscoverProfileCardBrowserDialog {

	public MatchOfTheDayProfileCardDialog(Context context, DiscoverUser discoverUser, DiscoverProfileCardBrowserDialog.Listener listener) {
		super(context, discoverUser, listener);

		adapter = new RecyclerViewAdapter();
		mRecyclerView.setAdapter(adapter);

		// Width is the card width plus the padding from resources, for example 600 + 24 = 624 px.
		// Height stays as the layout set it.
		int marginOutsideCard = (int) getContext().getResources().getDimension(dimen.motd_profile_card_padding);
		int motdProfileCardWidth = marginOutsideCard + DiscoverManager.getInstance().getProfileCardWidth();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(motdProfileCardWidth, mRecyclerView.getLayoutParams().height);
		params.setMargins(0, Words2UXMetrics.dp6, 0, 0);

		mRecyclerView.setLayoutParams(params);

		CustomLinearLayoutManager layoutManager = (CustomLinearLayoutManager) mRecyclerView.getLayoutManager();

		// disable scrolling for the one card
		layoutManager.setCanScrollHorizontally(false);
		setupRecyclerViewWithUsers(new ArrayList<DiscoverUser>(), discoverUser);
	}

	@Override
	public void setupRecyclerViewWithUsers(List<DiscoverUser> users, DiscoverUser selectedDiscoverUser) {
		users.add(selectedDiscoverUser);
		List presenters = new ArrayList<>();
		DiscoverProfileCardCell startingCell = new DiscoverProfileCardCell();
		startingCell.setDiscoverUser(selectedDiscoverUser);
		startingCell.setInteractor(this);
		presenters.add(startingCell);
		adapter.setPresenters(presenters);
	}

	@Override
	public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {

		if (getOwnerActivity() != null && listener != null && discoverUser != null && discoverUser.getUser() != null) {
			listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
			listener.onDiscoverProfileCardGameStarted();
		}
		dismiss();
	}

	@Override
	public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
		// The superclass registers language and dialog events, and the dismiss() that follows
		// removes them at once along with every other subscription.
		super.onDiscoverProfileCardViewProfileSelected(discoverUser);
		dismiss();
	}

	@Override
	public void closeDialog() {
		super.closeDialog();
		// Tracked after dismiss(), which leaves trackHelper set.
		trackHelper.countFlowsFABMenuClickResult("cancel", "motd");
	}

	@Override
	public void tapOutsideProfileCard() {
		super.tapOutsideProfileCard();
		trackHelper.countFlowsFABMenuClickResult("cancel", "motd");
	}
}
