/*
 * Drives one cell of the solo series ladder list. It holds the cell's view model and answers the
 * view holder's questions about countdown time, which ladder animation to prepare and whether it
 * may play yet. It turns clicks into a bypass dialog, navigation to a game, or a recovery attempt
 * for a game stuck processing. Readiness to animate comes from event bus events registered in the
 * constructor and released in onDetachedFromAdapter. Played lock, unlock, completion and star
 * animations are recorded in the UI state manager and repository, so getAnimationToPrepareFor does
 * not choose them again. A countdown heartbeat runs only between onBecameVisible and onHidden.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.DialogInterface;
import android.util.Log;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager.LadderAnimationType;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import rx.Observable;
import rx.Subscription;

/**
 * The presenter is also its own event handler, so the same instance is added to the bus here and
 * removed from it on detach.
 */
public class W3SoloSeriesCellPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, W3SoloSeriesCellViewHolder.Presenter {
  private static final String TAG = W3SoloSeriesCellPresenter.class.getSimpleName();
  private GameNavigator mGameNavigator;
  private W3CreateBotGameNavigator mCreateBotGameNavigator;
  private W3SoloSeriesManager mSoloSeriesManager;
  private W3SoloSeriesTaxonomyHelper mTaxonomyHelper;

  private ServerTimeProvider mServerTimeProvider;
  private W3SoloSeriesEOSConfig mEOSConfig;
  private SoloSeriesUIStateManager mUIStateManager;
  private SoloSeriesStateManager mStateManager;
  private W3SoloSeriesRepository mRepository;
  private SoloSeriesBypassDialogNavigator mBypassDialogNavigator;
  private SoloSeriesErrorDialogNavigator mErrorDialogNavigator;
  private EventBus mEventBus;
  private GameListCache mGameListCache;
  private MoveManager mMoveManager;

  /**
   * Assigned only in the constructor; every state and repository lookup below is keyed by its
   * levelIndex.
   */
  private W3SoloSeriesCellViewModel mCellViewModel;

  /**
   * Built on the first startHeartbeat that passes its guards and reused afterwards, so later
   * visibility changes resubscribe to the same countdown instead of building a new one.
   */
  private Observable<Long> mCountdownHeartbeat;
  /**
   * Non-null only while subscribed; stopHeartbeat unsubscribes and clears it.
   */
  private Subscription mHeartbeatSubscription;

  /**
   * Set only by markReadyToPlayAnimation and never reset here, so once a cell is ready it stays
   * ready.
   */
  private boolean mReadyToPlayAnimation = false;
  /**
   * Set by a LOADED event for the boss cell during the intro, or by INTRO_ANIM_FINISHED when this
   * cell is next in the lock chain.
   */
  private boolean mReadyToPlayIntroAnimation = false;

  @AutoFactory
  W3SoloSeriesCellPresenter(@Provided GameNavigator gameNavigator,
                            @Provided W3SoloSeriesManager soloSeriesManager,
                            @Provided W3CreateBotGameNavigator w3CreateBotGameNavigator,
                            @Provided SoloSeriesBypassDialogNavigator bypassDialogNavigator,
                            @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
                            @Provided ServerTimeProvider serverTimeProvider,
                            @Provided W3SoloSeriesEOSConfig eosConfig,
                            @Provided SoloSeriesUIStateManager uiStateManager,
                            @Provided SoloSeriesStateManager stateManager,
                            @Provided W3SoloSeriesRepository repository,
                            @Provided SoloSeriesErrorDialogNavigator errorDialogNavigator,
                            @Provided EventBus eventBus,
                            @Provided GameListCache gameListCache,
                            @Provided MoveManager moveManager,
                            W3SoloSeriesCellViewModel cellViewModel) {
    super(W3SoloSeriesCellViewHolder.class);

    mGameNavigator = gameNavigator;
    mSoloSeriesManager = soloSeriesManager;
    mCreateBotGameNavigator = w3CreateBotGameNavigator;
    mBypassDialogNavigator = bypassDialogNavigator;
    mEOSConfig = eosConfig;
    mUIStateManager = uiStateManager;
    mStateManager = stateManager;
    mRepository = repository;
    mErrorDialogNavigator = errorDialogNavigator;
    mMoveManager = moveManager;

    mShowOverlayWhenOffline = false;

    mCellViewModel = cellViewModel;
    mTaxonomyHelper = taxonomyHelper;
    mServerTimeProvider = serverTimeProvider;
    mEventBus = eventBus;
    mGameListCache = gameListCache;

    // Only the active current level reports a view, and it does so once per presenter built for
    // it.
    if (mCellViewModel.activeLevel() && mCellViewModel.isCurrentLevel()) {
      mTaxonomyHelper.trackLadderCell("viewed",
                                      mCellViewModel.isBypass(),
                                      mCellViewModel.bypassCost(),
                                      mCellViewModel.activeGame(),
                                      mCellViewModel.isRetry(),
                                      mStateManager.getCurrentEventAndLevelString(mCellViewModel.levelIndex()));

      // Coin view tracking needs both a bypass and a positive cost; a bypass costing 0 logs only
      // the viewed event above.
      if (mCellViewModel.isBypass() && mCellViewModel.bypassCost() > 0) {
        mTaxonomyHelper.trackLadderCellCoins("view",
                                             mCellViewModel.bypassCost(),
                                             mCellViewModel.isRetry(),
                                             mStateManager.getCurrentEventAndLevelString(mCellViewModel.levelIndex()));
      }
    }

    // Matched by deregisterHandler in onDetachedFromAdapter; FIRST_DISPLAYED and
    // INTRO_ANIM_FINISHED are also dropped one at a time once they have done their job.
    mEventBus.registerEvent(new Event.Type[]{Event.Type.SOLO_SERIES_LADDER_LOADED,
                                             Event.Type.SOLO_SERIES_LADDER_ANIMATIONS_ENABLED,
                                             Event.Type.SOLO_SERIES_LADDER_INTRO_ANIM_FINISHED,
                                             Event.Type.SOLO_SERIES_LADDER_FIRST_DISPLAYED},
                            this);
  }

  @Override
  public void onBecameVisible() {
    startHeartbeat();
  }

  @Override
  public void onHidden() {
    stopHeartbeat();
  }

  @Override
  public W3SoloSeriesCellViewModel getCellViewModel() {
    return mCellViewModel;
  }

  @Override
  public long timeLeft() {
    // Milliseconds to the next attempt against server-adjusted time, clamped so a passed deadline
    // reads 0: next attempt 10,000 and adjusted time 12,500 gives max(0, -2,500) = 0.
    return Math.max(0, mCellViewModel.nextAttemptMillis() - mServerTimeProvider.getClientServerAdjustedTime());
  }

  @Override
  public LadderAnimationType getAnimationToPrepareFor() {
    // Branches are checked in priority order: stars, intro lock, unlock of the current level, then
    // completion of the level just below it or of a finished last level.
    int currentEvaluationIndex = mStateManager.getCurrentLevelIndex();
    int cellEvaluationIndex = mCellViewModel.levelIndex();

    int previousStars = getPreviousStars();
    // A negative previous star count skips this branch; otherwise a rise, such as 1 recorded and 3
    // now, picks STARS ahead of every other type.
    if (mCellViewModel.isMasteryEnabled() && previousStars >= 0 && mCellViewModel.stars() > previousStars) {
      return LadderAnimationType.STARS;
    } else if (mUIStateManager.shouldShowLadderIntro() && cellEvaluationIndex != currentEvaluationIndex) {
      // During the ladder intro every cell other than the current one shows the lock animation
      return LadderAnimationType.LOCK;
    } else if (cellEvaluationIndex == currentEvaluationIndex) {
      // The first level and an already animated unlock need no animation
      return (cellEvaluationIndex == 0 || cellEvaluationIndex == mRepository.getLastAnimatedLadderUnlockLevel())
          ? LadderAnimationType.NONE
          : LadderAnimationType.UNLOCK;
    } else if (cellEvaluationIndex == currentEvaluationIndex - 1 ||
        (mStateManager.isIndexOfLastLevel(cellEvaluationIndex) && mStateManager.isLevelAtIndexComplete(cellEvaluationIndex))) {
      // Comparing with the last recorded completion stops a replay: with current level 3, cell 2
      // gets COMPLETION until setAnimationPlayed stores 2, then NONE.
      return cellEvaluationIndex == mRepository.getLastAnimatedLadderCompletionLevel()
          ? LadderAnimationType.NONE
          : LadderAnimationType.COMPLETION;
    }

    return LadderAnimationType.NONE;
  }

  @Override
  public int getPreviousStars() {
    return mUIStateManager.getNumStarsForBot(mCellViewModel.levelIndex());
  }

  @Override
  public boolean isReadyToPlayAnimation() {
    return mReadyToPlayAnimation;
  }

  @Override
  public boolean isReadyToPlayIntroAnimation() {
    return mReadyToPlayIntroAnimation;
  }

  @Override
  public void setAnimationPlayed(LadderAnimationType type) {
    Log.d(TAG, type + " played for " + mCellViewModel.levelIndex());

    // Each case stores the value that getAnimationToPrepareFor or the intro chain reads next time.
    switch (type) {
      case LOCK:
        // Read in onEventDispatched to pick which cell plays the next intro lock.
        mUIStateManager.setLastAnimatedLadderLockLevel(mCellViewModel.levelIndex());
        break;
      case UNLOCK:
        mUIStateManager.setShouldShowUnlockAnimation(false);
        mRepository.setLastAnimatedLadderUnlockLevel(mCellViewModel.levelIndex());
        break;
      case COMPLETION:
        mRepository.setLastAnimatedLadderCompletionLevel(mCellViewModel.levelIndex());
        break;
      case STARS:
        mUIStateManager.updateNumStarsForBot(mCellViewModel.levelIndex(), mCellViewModel.stars());
        mUIStateManager.setShouldShowStarsAnimation(false);
        // Only raises the completion record. With 5 stored and stars played on cell 2, 5 stays, so
        // cell 5 still reads NONE.
        if (mCellViewModel.levelIndex() > mRepository.getLastAnimatedLadderCompletionLevel()) {
          mRepository.setLastAnimatedLadderCompletionLevel(mCellViewModel.levelIndex());
        }
        break;
    }
  }

  @Override
  public boolean shouldAnimateCTA() {
    // Only the first level, and only while it is active, animates its call to action, and only
    // when the games-list FTUE flag is set.
    return mEOSConfig.fromGamesListFtue() && mCellViewModel.levelIndex() == 0 && mCellViewModel.activeLevel();
  }

  private void startHeartbeat() {
    // No countdown for a cell without a future attempt time, in mastery mode, or not on the
    // current level.
    if (mCellViewModel.nextAttemptMillis() <= 0
        || mCellViewModel.isMasteryEnabled()
        || !mCellViewModel.isCurrentLevel()) {
      return;
    }

    if (mCountdownHeartbeat == null) {
      mCountdownHeartbeat = mUIStateManager.createCountdownHeartbeat(mCellViewModel.nextAttemptMillis());
    }
    // Dropping any existing subscription first keeps a repeated onBecameVisible from stacking two
    // subscriptions.
    stopHeartbeat();
    mHeartbeatSubscription = mCountdownHeartbeat.subscribe(l -> onHeartbeatTick(l));
  }

  private void onHeartbeatTick(Long l) {
    // The tick value is ignored; each emission only triggers a cell update.
    updateCellSafe();
  }

  private void stopHeartbeat() {
    if (mHeartbeatSubscription != null) {
      mHeartbeatSubscription.unsubscribe();
      mHeartbeatSubscription = null;
    }
  }

  private void handleCellClick() {
    // Make sure we don't click on cells during the intro animation
    if (mUIStateManager.shouldShowLadderIntro()) {
      return;
    }

    // A cell stuck processing shows the error dialog first, then makes one recovery attempt. It
    // refetches challenges when the game is not on the retry list, and otherwise resubmits the
    // game's pending actions.
    if (mCellViewModel.inProcessingState()) {
      mErrorDialogNavigator.execute(false);

      long gameId = mCellViewModel.gameId();
      if (!mGameListCache.isGameIdOnRetryList(gameId)) {
        mTaxonomyHelper.trackError("click_ladder_processing_cell_fetch_challenges");
        mStateManager.fetchCurrentSoloSeriesChallenges();
        return;
      }

      // If the game is not found, the exception is swallowed and the click falls through to the
      // normal level handling below.
      try {
        mTaxonomyHelper.trackError("click_ladder_processing_cell_pending_moves");
        mMoveManager.submitPendingGameActionsForGame(gameId);
        return;
      } catch (GameNotFoundException e) {}
    }

    W3SoloSeriesLevelController levelController = mStateManager.getLevelAtIndex(mCellViewModel.levelIndex());
    if (levelController == null) {
      // No level controller for this level index, can't handle click
      return;
    }

    // A level waiting for its next attempt with no game in progress offers the bypass dialog
    // instead of play; coin click tracking again needs a positive cost.
    if (levelController.isWaitingForNextAttempt() && !mCellViewModel.activeGame()) {
      mBypassDialogNavigator.execute(SoloSeriesBypassDialogNavigator.Data.builder()
                                                                         .onCancelListener(di -> onBypassDialogCancelled(di))
                                                                         .levelIndex(mCellViewModel.levelIndex())
                                                                         .build());

      if (mCellViewModel.bypassCost() > 0) {
        mTaxonomyHelper.trackLadderCellCoins("click",
                                             mCellViewModel.bypassCost(),
                                             mCellViewModel.isRetry(),
                                             mStateManager.getCurrentEventAndLevelString(mCellViewModel.levelIndex()));
      }
    } else {
      // At most one FTUE source is handled per click, and the create-game check wins when both
      // flags are set.
      if (mEOSConfig.fromCreateGameFtue()) {
        mUIStateManager.setCreateGameTooltipViewed(false);
      } else if (mEOSConfig.fromGamesListFtue()) {
        mTaxonomyHelper.trackFTUELobbyPlay();
        mUIStateManager.setFeatureCarouselTooltipViewed(false);
      }

      // An active game opens its board; otherwise the series is marked started before a bot game
      // is created for this level index.
      if (mCellViewModel.activeGame()) {
        mGameNavigator.execute(mCellViewModel.gameId());
        mSoloSeriesManager.enterGameBoard(false);
      } else {
        mSoloSeriesManager.markEventStarted();
        mCreateBotGameNavigator.execute(Integer.valueOf(mCellViewModel.levelIndex()));
      }
    }

    // Reached by both the bypass and play paths; the early returns above skip this tracking.
    mTaxonomyHelper.trackLadderCell("clicked",
                                    mCellViewModel.isBypass(),
                                    mCellViewModel.bypassCost(),
                                    mCellViewModel.activeGame(),
                                    mCellViewModel.isRetry(),
                                    mStateManager.getCurrentEventAndLevelString(mCellViewModel.levelIndex()));
  }

  private void onBypassDialogCancelled(DialogInterface di) {
    if (mEventBus != null) {
      // Dispatched for other listeners only; this presenter does not register for this event type.
      mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_BYPASS_DIALOG_CANCELLED));
    }
  }

  /**
   * Both the right button and the whole cell run the same click handling.
   */
  @Override
  public void onRightButtonClicked() {
    handleCellClick();
  }

  @Override
  public void onCellClicked() {
    handleCellClick();
  }

  @Override
  public void onIntroAnimFinished() {
    // Every cell still registered for this event, this one included, reacts in onEventDispatched,
    // which moves the lock chain on by one cell.
    mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_INTRO_ANIM_FINISHED));
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      // This case has no break, so LOADED also runs markReadyToPlayAnimation; in addition it marks
      // the boss cell ready to start the intro.
      case SOLO_SERIES_LADDER_LOADED:
        if (mUIStateManager.shouldShowLadderIntro() && mCellViewModel.isBoss()) {
          mReadyToPlayIntroAnimation = true;
        }
      case SOLO_SERIES_LADDER_ANIMATIONS_ENABLED:
        markReadyToPlayAnimation();
        break;
      case SOLO_SERIES_LADDER_FIRST_DISPLAYED:
        // Deregistering first means the first display is handled only once per presenter.
        mEventBus.deregisterEvent(Event.Type.SOLO_SERIES_LADDER_FIRST_DISPLAYED, this);
        markReadyToPlayAnimation();
        break;
      case SOLO_SERIES_LADDER_INTRO_ANIM_FINISHED:
        // This is the intro lock chain: the cell one below the last locked level goes next. With
        // lock level 4, cell 3 becomes ready and leaves the chain. At lock level 1, cell 0 matches
        // here, while every other cell still registered takes the branch below, ends the intro and
        // stops listening.
        if (mUIStateManager.getLastAnimatedLadderLockLevel() == mCellViewModel.levelIndex() + 1) {
          mEventBus.deregisterEvent(Event.Type.SOLO_SERIES_LADDER_INTRO_ANIM_FINISHED, this);

          mReadyToPlayIntroAnimation = true;
          updateCellSafe();
        } else if (mUIStateManager.getLastAnimatedLadderLockLevel() == 1) {
          mEventBus.deregisterEvent(Event.Type.SOLO_SERIES_LADDER_INTRO_ANIM_FINISHED, this);

          mUIStateManager.setShouldShowLadderIntro(false);
        }
        break;
    }
  }

  private void markReadyToPlayAnimation() {
    // The cell stays not ready when animations are blocked or when an unlock still waits on a
    // stars animation; a later event can try again.
    if (!mUIStateManager.canPlayLadderAnimations() || shouldPlayStarsAnimation()) {
      return;
    }

    mReadyToPlayAnimation = true;
    updateCellSafe();
  }

  /**
   * Checks if the stars animation should be shown for this cell's unlock animation. Returns false
   * for any other animation type.
   */
  private boolean shouldPlayStarsAnimation() {
    boolean shouldPlayStarsAnimation = false;
    // Uses the same priority order the view holder gets from getAnimationToPrepareFor.
    LadderAnimationType animationType = getAnimationToPrepareFor();
    switch (animationType) {
      case UNLOCK:
        shouldPlayStarsAnimation = mUIStateManager.shouldShowStarsAnimation();
        break;
    }

    return shouldPlayStarsAnimation;
  }

  @Override
  public void onDetachedFromAdapter() {
    super.onDetachedFromAdapter();

    // Removes this handler from the bus, so a detached cell stops receiving ladder events.
    mEventBus.deregisterHandler(this);
  }

  @Override
  public boolean isNewPayButtonOn() {
    return mEOSConfig.isNewPayButtonOn();
  }
}
