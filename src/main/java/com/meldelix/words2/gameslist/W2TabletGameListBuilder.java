/*
 * Builds the tablet game list as a flat presenter list in one fixed order, with no connectivity
 * checks or placement decisions, and ends it with a spacer cell. Its sections are tablet variants
 * injected after the base constructor returns. The app-tracking and weekly challenge presenters
 * come from inherited fields, and referrals uses the same section type as the phone list.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesTabletSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2TabletGameListBuilder extends W2GameListBuilder {

	/**
	 * These are public copies of the shared layout metrics, set once when this class is
	 * initialized.
	 */
	public static final int headerHeight = Words2UXMetrics.headerHeight;
	public static final int rowSpacing = Words2UXMetrics.rowSpacing;
	public static final int edgePadding = Words2UXMetrics.edgePadding;

	@Inject protected ResultGamesTabletSection resultGamesSection;
	@Inject protected YourMoveGamesTabletSection yourMoveGamesSection;
	@Inject protected TheirMoveGamesTabletSection theirMoveGamesSection;
	@Inject protected GameOverGamesTabletSection gameOverSection;
	@Inject protected FindMoreGamesTabletSection findMoreGamesSection;
	@Inject protected AnnouncementsTabletSection announcementsSection;
	@Inject protected ReferralsSection referralsSection;

	public W2TabletGameListBuilder(W2GameListCache gameListCache, GameListViewDxComponent component) {
		super(gameListCache, component);
		// The base constructor runs before this, while the tablet fields are still null.
		component.inject(this);
	}

	@Override
	public void onPullToRefresh() {
		// A refresh only turns off editing in the game-over section.
		gameOverSection.setEditing(false);
	}

	@Override
	public List<RecyclerViewPresenter> getSortedCells() {
		List<RecyclerViewPresenter> combinedList = new ArrayList<>();
		combinedList.addAll(appTrackingSection.getPresenters());
		combinedList.addAll(resultGamesSection.getPresenters());
		combinedList.addAll(yourMoveGamesSection.getPresenters());
		// The weekly challenge presenters are appended unconditionally, directly after the
		// your-move games.
		combinedList.addAll(weeklyChallengeSection.getPresenters());
		combinedList.addAll(findMoreGamesSection.getPresenters());
		combinedList.addAll(referralsSection.getPresenters());
		combinedList.addAll(announcementsSection.getPresenters());
		combinedList.addAll(theirMoveGamesSection.getPresenters());
		combinedList.addAll(gameOverSection.getPresenters());
		// The list closes with a spacer cell and has no settings cell.
		combinedList.add(new SpacerPresenter(false));
		return combinedList;
	}

}
