/*
 * Builds the phone game list as one ordered list of cell presenters, taking each section's
 * presenters in a fixed sequence and deciding where the Discover and weekly challenge blocks go.
 * The section fields are injected only after the base constructor returns, so getSortedCells and
 * onPullToRefresh depend on construction having finished. The placement helpers build on each
 * other: the weekly challenge takes the upper slot only when Discover does not, and it drops below
 * the your-move games when Discover sits above.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TipsAndTricksSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2PhoneGameListBuilder extends W2GameListBuilder {

	@Inject protected ResultGamesSection resultGamesSection;
	@Inject protected YourMoveGamesSection yourMoveGamesSection;
	@Inject protected TheirMoveGamesSection theirMoveGamesSection;
	@Inject protected GameOverGamesSection gameOverSection;
	@Inject protected SettingsPresenter settingsPresenter;
	@Inject protected FindMoreGamesPhoneSection findMoreGamesSection;
	@Inject protected AnnouncementsPhoneSection announcementsSection;
	@Inject protected TipsAndTricksSection tipsAndTricksSection;
	@Inject protected DiscoverSection discoverSection;
	@Inject protected CommsChannelPresenter commsChannelPresenter;
	@Inject protected ReferralsSection referralsSection;

	public W2PhoneGameListBuilder(W2GameListCache gameListCache, GameListViewDxComponent component) {
		super(gameListCache, component);
		// The base constructor has already run by this point, while every field declared here was
		// still null; they hold sections only once inject returns.
		component.inject(this);
	}

	@Override
	public void onPullToRefresh() {
		// Each refresh turns off editing in the game-over section; no other section is reset here.
		gameOverSection.setEditing(false);
	}

	protected boolean shouldShowDiscover() {
		// showAllCells overrides the manager, so Discover counts as shown even when
		// DiscoverManager reports it disabled.
		if (showAllCells()) {
			return true;
		}

		return DiscoverManager.getInstance().isDiscoverEnabled();
	}

	protected boolean shouldShowDiscoverAboveYourMoves() {
		return shouldShowDiscover() && DiscoverManager.getInstance().showDiscoverAboveYourMoves();
	}

	protected boolean shouldShowDiscoverBelowYourMoves() {
		// When Discover is shown, exactly one of the above and below helpers is true; when it is
		// hidden, both are false.
		return shouldShowDiscover() && !shouldShowDiscoverAboveYourMoves();
	}

	protected boolean shouldShowWeeklyChallengeAboveYourMoves() {
		// This is true exactly when the challenge is shown and Discover is not above. Example:
		// with Discover enabled and set above, this gives false and the below helper gives true;
		// with Discover disabled, this gives true. Connectivity is not part of these checks, so an
		// offline list with Discover set above drops the Discover cells but still keeps the
		// challenge below.
		return weeklyChallengeSection.shouldShowWeeklyChallenge() && (!shouldShowDiscover() || shouldShowDiscoverBelowYourMoves());
	}

	protected boolean shouldShowWeeklyChallengeBelowYourMoves() {
		return weeklyChallengeSection.shouldShowWeeklyChallenge() && shouldShowDiscoverAboveYourMoves();
	}

	@Override
	public List<RecyclerViewPresenter> getSortedCells() {
		List<RecyclerViewPresenter> combinedList = new ArrayList<>();
		combinedList.addAll(appTrackingSection.getPresenters());
		// Discover cells need a connection and no Discover network error
		boolean connected = Words2Application.getInstance().getConnectivityManager().isConnected();
		boolean discoverInternetEnabled = connected && !DiscoverManager.getInstance().isNetworkError();
		if (shouldShowDiscoverAboveYourMoves() && discoverInternetEnabled) {
			combinedList.addAll(discoverSection.getPresenters());
		}
		if (shouldShowWeeklyChallengeAboveYourMoves()) {
			combinedList.addAll(weeklyChallengeSection.getPresenters());
		}
		if (shouldShowCommsChannelAboveYourMoves()) {
			// The comms presenter is a single injected instance reused on every build, so its data
			// is refreshed each time before it is added after its spacer.
			commsChannelPresenter.updateData();
			combinedList.add(new SpacerPresenter(true));
			combinedList.add(commsChannelPresenter);
		}
		// Results, your-move games and find-more-games always follow the top block in this order,
		// whatever that block holds.
		combinedList.addAll(resultGamesSection.getPresenters());
		combinedList.addAll(yourMoveGamesSection.getPresenters());
		combinedList.addAll(findMoreGamesSection.getPresenters());
		// This is the same connectivity and network-error test as discoverInternetEnabled,
		// evaluated again at this point.
		if (shouldShowDiscoverBelowYourMoves() && connected && !DiscoverManager.getInstance().isNetworkError()) {
			combinedList.addAll(discoverSection.getPresenters());
		}
		if (shouldShowWeeklyChallengeBelowYourMoves()) {
			combinedList.addAll(weeklyChallengeSection.getPresenters());
		}
		combinedList.addAll(referralsSection.getPresenters());
		combinedList.addAll(tipsAndTricksSection.getPresenters());
		combinedList.addAll(announcementsSection.getPresenters());
		combinedList.addAll(theirMoveGamesSection.getPresenters());
		combinedList.addAll(gameOverSection.getPresenters());
		// The settings cell always closes the phone list.
		combinedList.add(settingsPresenter);
		return combinedList;
	}

}
