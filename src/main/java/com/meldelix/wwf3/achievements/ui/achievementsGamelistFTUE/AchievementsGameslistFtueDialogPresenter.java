/*
 * Drives the games-list achievements intro dialog. On show it loads the current user, derives the
 * level, avatar and join year, and asks the view to render from its getters. It then starts two
 * asynchronous fetches, for game totals and completed achievement tiers, and each one triggers a
 * re-render when its result arrives. It also flags the popup as showing, records that the intro
 * was seen and sends view and click tracking events. It listens for connectivity from construction
 * until close, and on a disconnect it replaces this dialog with the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.achievements.domain.GetNumCompletedAchievementTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsFtueUseCase;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.domain.AchievementsGamesListFtuePopupReceiver;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

import rx.functions.Actions;

public class AchievementsGameslistFtueDialogPresenter extends BaseDialogPresenter<AchievementsGameslistFtueDialogView, Void> implements Words2ConnectivityManager.ConnectionChangedListener {
	private long userLevel;
	private User user;
	private AchievementGenre genre;
	/**
	 * Set asynchronously by updateCompletedTierCount and stays 0 until the use case delivers a
	 * value.
	 */
	private long completedTierCount;

	private String memberSince;
	/**
	 * Holds wins plus losses plus ties from the stats fetch, and stays 0 if that fetch fails or
	 * has not returned yet.
	 */
	private long totalGames;

	private SetHasSeenAchievementsFtueUseCase setHasSeenFtueUseCase;
	private AchievementsGamesListFtuePopupReceiver popupReceiver;
	private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
	private Words2UserCenter userCenter;
	private Words2Application application;
	private AchievementTaxonomyHelper taxonomyHelper;
	private ExceptionLogger exceptionLogger;
	private Words2ConnectivityManager connectivityManager;
	private final GetNumCompletedAchievementTiersUseCase getNumCompletedTiersUseCase;
	private final UserStatsManager userStatsManager;

	private AvatarViewData avatarViewData;

    @Inject
	public AchievementsGameslistFtueDialogPresenter(AchievementsGameslistFtueDialogView view,
													DialogMvpManager dialogMvpManager,
													Words2ConnectivityManager connectivityManager,
													Words2Application application,
													SetHasSeenAchievementsFtueUseCase setHasSeenFtueUseCase,
													AchievementsGamesListFtuePopupReceiver popupReceiver,
													OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
													Words2UserCenter userCenter,
													AchievementTaxonomyHelper taxonomyHelper,
													ExceptionLogger exceptionLogger,
													EventBus eventBus,
													MemoryLeakMonitor memoryLeakMonitor,
													GetNumCompletedAchievementTiersUseCase getNumCompletedTiersUseCase,
													UserStatsManager userStatsManager) {
		// Passes null as presenter data, which matches the Void data type this dialog declares.
		super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

		this.setHasSeenFtueUseCase = setHasSeenFtueUseCase;
		this.popupReceiver = popupReceiver;
		this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
		this.userCenter = userCenter;
		this.application = application;
		this.taxonomyHelper = taxonomyHelper;
		this.exceptionLogger = exceptionLogger;
		this.connectivityManager = connectivityManager;
		this.getNumCompletedTiersUseCase = getNumCompletedTiersUseCase;
		this.userStatsManager = userStatsManager;
		// The listener is registered here rather than in onShow, so disconnects are heard from
		// construction on; onClose removes it.
		this.connectivityManager.addConnectivityListener(this);

		// Placeholder avatar that stays in use if no user can be loaded: it is square at the FTUE
		// size and hides the level.
		this.avatarViewData = AvatarViewData.builder()
				.avatarWidth(Words3UXMetrics.achievementFtueAvatarSize)
				.avatarHeight(Words3UXMetrics.achievementFtueAvatarSize)
				.shouldShowLevel(false)
				.build();
	}

	@Override
	public void onShow() {
		super.onShow();

		// If the user lookup fails, the error is only logged and the fields keep their defaults.
		// The view is still populated and the popup is still flagged as showing.
		try {
			this.user = this.userCenter.getUser();
			updateFromUser(this.user);
			this.taxonomyHelper.trackAchievementFTUEView(AchievementTaxonomyHelper.FTUEType.GAMES_LIST, this.user.getLevel());
		} catch(UserNotFoundException e) {
			logError(e);
		}
		view.populateContent();
		popupReceiver.setIsShowingPopup(true);
		// Marks the intro as seen with a no-op success action, and failures are only logged.
		registerSubscription(setHasSeenFtueUseCase.execute(true, Actions.empty(), this::logError));
	}

	private void logError(Throwable throwable) {
		exceptionLogger.caughtException(throwable);
	}

	private void updateFromUser(User user) {
		// The synchronous steps fill in the level, avatar and join year before onShow's first
		// render. The two fetches run last because they finish later and each one re-renders on
		// its own.
		updateLevel(user);
		updateAvatar(user);
		updateMemberSince(user);
		fetchBigDataStats();
		fetchCompletedTierCount();
	}

	private void updateLevel(User user) {
		this.userLevel = user.getLevel();
		updateGenre(this.userLevel);
	}

	private void updateGenre(long level) {
		this.genre = AchievementGenre.fromLevel(level);
	}

	private void updateAvatar(User user) {
		String displayLetter = user.getTileDisplayLetter();
		long userId = user.getUserId();
		// Rebuilt from scratch: the width uses the FTUE size but the height uses the FTUE height
		// metric, and the letter text is the user's tile letter at the 140 letter size.
		this.avatarViewData = AvatarViewData.builder()
				.avatarUrl(user.getProfilePictureURL())
				.avatarWidth(Words3UXMetrics.achievementFtueAvatarSize)
				.avatarHeight(Words3UXMetrics.achievementFtueAvatarHeight)
				.letterText(displayLetter)
				.letterTextSizeRes(R.dimen.avatar_letter_size_140)
				.userId(userId)
				.build();
	}

	private void updateMemberSince(User user) {
		// Keeps only the four-digit year of the account creation date, formatted in the default
		// locale and time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		this.memberSince = simpleDateFormat.format(user.getCreatedAt());
	}

	private void fetchBigDataStats() {
		userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
			@Override
			public void onComplete(UserStats stats) {
				// Example: 10 wins, 5 losses and 1 tie give 16 total games.
				long numMoves = stats.winCount + stats.lossCount + stats.tieCount;
				AchievementsGameslistFtueDialogPresenter.this.totalGames = numMoves;
				view.populateContent();
			}

			// Errors are ignored, so totalGames keeps its earlier value and no re-render happens.
			@Override
			public void onError(AppModelErrorCode errorCode, String errorMessage) {

			}
		});
	}

	private void fetchCompletedTierCount() {
	    // Runs with no input; the count goes to updateCompletedTierCount and errors go only to the
	    // exception logger.
	    registerSubscription(getNumCompletedTiersUseCase.execute(null, this::updateCompletedTierCount, exceptionLogger::caughtException));
	}

	private void updateCompletedTierCount(Long achievementTierCount) {
		completedTierCount = achievementTierCount;
		view.populateContent();
	}

	@Override
	public void onClose() {
		super.onClose();
		popupReceiver.setIsShowingPopup(false);
		connectivityManager.removeConnectivityListener(this);
		// Click tracking only fires when onShow managed to load a user.
		if (this.user != null) {
			taxonomyHelper.trackAchievementFTUEClick(AchievementTaxonomyHelper.FTUEType.GAMES_LIST, this.user.getLevel());
		}
	}

	AvatarViewData getAvatarViewData() {
		return avatarViewData;
	}

	void closeDialog() {
		close();
	}

	int getLevel() {
		// The stored level is a long, and this cast narrows it to int for display.
		return (int) userLevel;
	}

	long getCompletedTierCount() {
		return completedTierCount;
	}

	long getTotalGames() {
		return totalGames;
	}

	String getMemberSince() {
		return memberSince;
	}

	@Override
	public void onDisconnected() {
		// The view may already be gone, so only a live dialog is dismissed before the offline
		// dialog opens.
		if (view != null) {
			view.dismiss();
		}
		// Casts the hosting activity to Words2UXBaseActivity and runs the offline navigator with
		// no argument.
		offlineDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
	}

	@Override
    public void onConnected() {

    }
}
