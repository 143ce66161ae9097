/*
 * Drives the solo series ladder screen by turning state manager updates into header, progress bar,
 * subheader and recycler cell content on the fragment. State emissions are recorded as they
 * arrive, debounced, and then rendered. Cell presenters are built on the executor scheduler and
 * handed to the fragment on the main thread, after which due dialogs, the next-attempt countdown,
 * the mastery counter, scrolling and ladder-shown events follow. Event bus callbacks for
 * animations, dialog completion, connectivity and sync requests feed back into dialog dispatch,
 * countdown scheduling and scrolling. Shared fields such as currentState, displayedState,
 * scrollPosition and forceLayoutRefresh link these paths.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * Implements the event handler interface so it can register itself for the event types that
 * onEventDispatched handles.
 */
public class W3SoloSeriesPresenter extends BaseFragmentPresenter<W3SoloSeriesFragment> implements EventBus.IEventHandler {
    private static final String TAG = W3SoloSeriesPresenter.class.getSimpleName();

    private W3SoloSeriesCellPresenterFactory cellPresenterFactory;
    private W3SoloSeriesLadderRewardCellPresenterFactory ladderRewardCellPresenterFactory;
    private W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory;
    private InfoCellPresenterFactory infoCellPresenterFactory;
    private W3SoloSeriesManager soloSeriesManager;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private EventBus eventBus;
    private GameSimulator gameSimulator;
    /**
     * Holds the in-flight cell build; loadCells unsubscribes it before starting another, so a
     * slower earlier build cannot overwrite a newer one.
     */
    private Subscription cellsSubscription;
    /**
     * Heartbeat for the next-attempt timer, started by scheduleCountdown and cleared by
     * cancelCountdown.
     */
    private Subscription countdownSubscription;
    /**
     * Interval that keeps the subheader's event-ends text current; each call to
     * startSubheaderCountdown replaces it.
     */
    private Subscription eventEndsSubscription;
    /**
     * Created lazily in onCellsLoaded; it carries the delayed ladder-shown dispatch and the intro
     * scroll to the bottom.
     */
    private Handler handler;
    private Words2Application application;
    /**
     * False until the first cell list is delivered; until then each render shows a full-screen
     * loading cell.
     */
    private boolean hasLoadedPresenters;
    /**
     * Written during the cell build: it counts cells above the first incomplete level, or takes a
     * stars-animation cell's position. It is read by both scroll calls.
     */
    private int scrollPosition;
    /**
     * Reset to 1 and counted up per reward level during each ladder build. It stays 0 until the
     * first build and keeps its old value when the level list is empty.
     */
    private int tierCount;
    /**
     * Set only once an inventory refresh has actually been triggered, so later fragment entries do
     * not refresh again.
     */
    private boolean mysteryBoxChecked;
    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
    /**
     * Newest state from the stream, set on the executor for each emission before debouncing.
     */
    private SoloSeriesState currentState;
    /**
     * Last state actually rendered; renderLayoutIfNeeded skips a render when the new state equals
     * this one.
     */
    private SoloSeriesState displayedState;
    private Words2ConnectivityManager connectivityManager;
    private MoveManager moveManager;
    /**
     * Never reset, so at most one unstick bot move is requested during this presenter's lifetime.
     */
    private boolean botMoveRequested = false;
    /**
     * Read from the launching intent and consumed by the first showAutoStartDialog call that sees
     * it set.
     */
    private boolean shouldAutoStart = false;
    /**
     * True from scrollToLadderBottom until onScrollFinished; while set, renders are suppressed.
     */
    private boolean isAutoScrolling = false;
    /**
     * Asks the next render to ignore the equality check. It is cleared only when a render actually
     * happens, so a forced refresh survives a render that was blocked.
     */
    private boolean forceLayoutRefresh = false;

    private final SoloSeriesUIStateManager uiStateManager;
    private final SoloSeriesActiveGameManager activeGameManager;
    private final SoloSeriesStateManager stateManager;
    private final ServerTimeProvider serverTimeProvider;
    private final W3SoloSeriesEOSConfig eosConfig;
    private final MoveRepository moveRepository;
    private final SoloSeriesBypassDialogNavigator bypassDialogNavigator;
    private final W3SoloSeriesStarRewardsDialogNavigatorFactory starRewardsDialogNavigatorFactory;
    private final W3CreateBotGameNavigator createBotGameNavigator;
    private SyncServiceManager syncServiceManager;
    private OfflineDialogNavigator offlineDialogNavigator;

    /**
     * Besides storing collaborators, the constructor clears UI flags, subscribes to state, marks
     * the ladder seen and reads the auto-start extra. In mastery mode it also wires the star
     * views.
     */
    @Inject
    public W3SoloSeriesPresenter(@NonNull W3SoloSeriesFragment fragment,
                                 W3SoloSeriesManager w3SoloSeriesManager,
                                 W3SoloSeriesCellPresenterFactory cellPresenterFactory,
                                 W3SoloSeriesLadderRewardCellPresenterFactory ladderRewardCellPresenterFactory,
                                 W3SoloSeriesBannerCellPresenterFactory bannerCellPresenterFactory,
                                 InfoCellPresenterFactory infoCellPresenterFactory,
                                 W3SoloSeriesTaxonomyHelper w3SoloSeriesTaxonomyHelper,
                                 Words2Application application,
                                 EventBus eventBus,
                                 GameSimulator gameSimulator,
                                 RefreshInventoryItemsUseCase refreshInventoryItemsUseCase,
                                 SoloSeriesUIStateManager soloSeriesUIStateManager,
                                 SoloSeriesActiveGameManager activeGameManager,
                                 SoloSeriesStateManager stateManager,
                                 W3SoloSeriesEOSConfig eosConfig,
                                 SyncServiceManager syncServiceManager,
                                 OfflineDialogNavigator offlineDialogNavigator,
                                 W3CreateBotGameNavigator createBotGameNavigator,
                                 Words2ConnectivityManager connectivityManager,
                                 MoveManager moveManager,
                                 MoveRepository moveRepository,
                                 SoloSeriesBypassDialogNavigator bypassDialogNavigator,
                                 ServerTimeProvider serverTimeProvider,
                                 W3SoloSeriesStarRewardsDialogNavigatorFactory starRewardsDialogNavigatorFactory) {
        super(fragment);
        soloSeriesManager = w3SoloSeriesManager;
        this.application = application;
        this.cellPresenterFactory = cellPresenterFactory;
        this.ladderRewardCellPresenterFactory = ladderRewardCellPresenterFactory;
        this.bannerCellPresenterFactory = bannerCellPresenterFactory;
        this.infoCellPresenterFactory = infoCellPresenterFactory;
        this.taxonomyHelper = w3SoloSeriesTaxonomyHelper;
        this.eventBus = eventBus;
        this.gameSimulator = gameSimulator;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        this.uiStateManager = soloSeriesUIStateManager;
        // Cleared before the state subscription below can render anything that reads these flags.
        this.uiStateManager.resetUIFlags();
        this.activeGameManager = activeGameManager;
        this.stateManager = stateManager;
        this.eosConfig = eosConfig;
        this.syncServiceManager = syncServiceManager;
        this.bypassDialogNavigator = bypassDialogNavigator;
        this.serverTimeProvider = serverTimeProvider;
        this.starRewardsDialogNavigatorFactory = starRewardsDialogNavigatorFactory;

        // doOnNext runs for every emission, so currentState is always the newest even while
        // debounce holds back the refresh. A burst of updates within 500 ms produces one refresh,
        // delivered on the main thread.
        registerSubscription(stateManager.getCurrentStateObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .doOnNext(this::updateCurrentState)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStateDebounced));

        soloSeriesManager.markLadderSeenForCurrentEvent();

        this.offlineDialogNavigator = offlineDialogNavigator;
        this.createBotGameNavigator = createBotGameNavigator;
        this.connectivityManager = connectivityManager;
        this.moveManager = moveManager;
        this.moveRepository = moveRepository;

        // A missing intent or a missing extra both leave auto-start off.
        Intent intent = getActivity().getIntent();
        shouldAutoStart = intent != null && intent.getBooleanExtra("intent_should_auto_start", false);

        // Hands the fragment's overlay and counter views to the UI state manager so star
        // animations can target them.
        if (soloSeriesManager.isMasteryEnabled()) {
            this.uiStateManager.setStarsAnimationOverlay(mFragmentView.getAnimationOverlay());
            this.uiStateManager.setStarsCounter(mFragmentView.getStarsCounter());
            mFragmentView.setupForMastery();
        }
    }

    private void updateCurrentState(SoloSeriesState state) {
        currentState = state;
        Log.d(TAG, "state update received: " + currentState);
    }

    /**
     * Ignores its argument and renders currentState, which doOnNext has already set to the newest
     * emission.
     */
    private void onStateDebounced(SoloSeriesState state) {
       refreshLayout(currentState);
    }

    /**
     * Passes the pending force flag so a refresh requested by a countdown tick is honoured even
     * when the state is unchanged.
     */
    private void refreshLayout(SoloSeriesState state) {
        renderLayoutIfNeeded(state, forceLayoutRefresh);
    }

    /**
     * Rendering stops silently when the view is gone, paused, busy or the state is null. A blocked
     * render is not retried here; it waits for the next state emission, tick or event. The force
     * flag bypasses only the equality check, not the other gates.
     */
    private void renderLayoutIfNeeded(final SoloSeriesState state, final boolean forceRefresh) {
        if (mFragmentView == null || isPaused() || state == null) { return; }

        // don't reload layout if we're automatically scrolling, a dialog is up or we're waiting for cell animations to perform
        if (isAutoScrolling ||
                !uiStateManager.dialogNotShowingOverLadder() ||
                uiStateManager.waitingForCellAnimations()) { return; }

        // don't reload layout if completely unchanged
        if(!forceRefresh && state.equals(displayedState)) { return; }

        Log.d(TAG, "Refresh Layout Called");

        // Recorded before rendering so an identical emission arriving during this render is
        // skipped.
        displayedState = state;
        forceLayoutRefresh = false;

        // Both stay 0 when there is no open event, so the status then shows 0 of 0.
        int goalCount = 0;
        int botsBeat = 0;

        // The loading cell stays up until onCellsLoaded swaps in the real cells and sets
        // hasLoadedPresenters.
        if (!hasLoadedPresenters) {
            List<RecyclerViewPresenter> loadingCells = new ArrayList<>();
            loadingCells.add(new FullScreenLoadingPresenter());
            mFragmentView.setPresenters(loadingCells);
        }

        // getEventEndsString also restarts the subheader countdown as a side effect.
        mFragmentView.setSubheaderText(getEventEndsString());

        // sets the progress bar and load the current event text data
        if (state.currentOpenEvent() != null) {
            W3SoloSeriesEventController currentEvent = state.currentOpenEvent();
            goalCount = currentEvent.getLevels().size();
            botsBeat = currentEvent.getNumBotsBeat();

            mFragmentView.setBannerUrl(currentEvent.getLadderHeaderBannerUrl());
            mFragmentView.setCharacterUrl(currentEvent.getLadderHeaderCharacterUrl());

            mFragmentView.setHeaderText(currentEvent.getName());
        }

        // Progress bar data comes from the state manager's ladder levels, not from the state
        // passed in.
        W3EventProgressBarViewData viewData = uiStateManager.convertLaddersToProgressBarViewData(stateManager.getLadderLevels());

        mFragmentView.setCurrentStatus(botsBeat, goalCount, viewData);

        // reload the cells
        loadCells();
    }

    /**
     * Reads currentState directly rather than taking a state argument.
     */
    private void updateMasteryCounter() {
        W3SoloSeriesEventController event = currentState.currentOpenEvent();

        // Runs only in mastery mode with an open event. A negative total from the UI state manager
        // means unset, so the event's own earned count is used instead.
        if (soloSeriesManager.isMasteryEnabled() && event != null) {
            int totalNumberOfStars = this.uiStateManager.getTotalNumberOfStars();

            // if uiStateManager star total hasn't been set, then get total stars from event
            if (totalNumberOfStars < 0) {
                totalNumberOfStars = event.getTotalStarsEarned();
            }
            mFragmentView.updateMasteryStarsCounter(totalNumberOfStars, event.getTotalStarsGoal());
        }
    }

    /**
     * Logs the click, then opens the star rewards dialog; this relies on the activity being a
     * Words2UXBaseActivity.
     */
    void openMasteryRewards() {
        this.taxonomyHelper.trackMasteryRewardsMiniDialog("clicked");
        starRewardsDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
    }

    /**
     * Cancelling first keeps only one heartbeat alive. The footer flag is computed once here and
     * captured by every tick, so a dialog that appears later does not stop footer updates.
     */
    private void scheduleCountdown() {
        cancelCountdown();

        // only update the footer countdown when no dialog is showing or due and no cell animations are pending
        boolean showCountdowntoFooter = uiStateManager.dialogNotShowingOverLadder() &&
                uiStateManager.getSoloProgressionDialogToShow(currentState) == W3SoloSeriesDialogView.SoloSeriesDialogType.NONE &&
                !uiStateManager.waitingForCellAnimations();

        // Countdowns exist only in mastery mode.
        if (soloSeriesManager.isMasteryEnabled()) {
            W3SoloSeriesLevelController nextLevel = stateManager.getCurrentLevel();

            // With no current level (for example every level done), the last level's next-attempt
            // time is used instead.
            if (nextLevel == null) {
                nextLevel = stateManager.getLevelAtIndex(getNumberOfLevels() - 1);
            }

            // -1 stands for no level and fails the positive check below, so no heartbeat starts.
            long millis = nextLevel != null ? nextLevel.getNextAttemptMillis() : -1;

            // Starts only if the next attempt is still ahead on server-adjusted time. For example,
            // millis equal to now plus 90000 leaves 90000 ms, so ticks begin.
            if (millis > 0 && (millis - serverTimeProvider.getClientServerAdjustedTime()) > 0) {
                countdownSubscription = uiStateManager
                        .createCountdownHeartbeat(millis)
                        .subscribe(elapsed -> onCountdownTick(millis, showCountdowntoFooter, elapsed), Actions.empty());

                registerSubscription(countdownSubscription);
            }
        }
    }

    /**
     * Remaining time is recomputed from server-adjusted time on each tick, and the elapsed count
     * is unused. At zero the heartbeat stops and a forced render runs so the cell can leave its
     * waiting state.
     */
    private void onCountdownTick(long endTime, boolean showCountdowntoFooter, Long elapsed) {
        if (mFragmentView == null) {
            return;
        }

        long remaining = endTime - serverTimeProvider.getClientServerAdjustedTime();

        if (showCountdowntoFooter) {
            mFragmentView.updateBottomFooter(remaining, true);
        }

        if (remaining <= 0) {
            cancelCountdown();
            // Set as well as passing true, so the refresh is still forced if this render is
            // blocked and a later refreshLayout call runs it.
            forceLayoutRefresh = true;
            renderLayoutIfNeeded(currentState, true);
        }
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    private void cancelCountdown() {
        if(countdownSubscription != null) { countdownSubscription.unsubscribe(); countdownSubscription = null; }
    }

    /**
     * The completion callback re-runs dialog dispatch with ladder-shown dispatch on, so a dialog
     * queued behind the box can follow it.
     */
    private void showMysteryBox(long objectId) {
        uiStateManager.showMysteryBox(objectId, null, () -> refreshDialogsAfterMysteryBox());
    }

    private void refreshDialogsAfterMysteryBox() {
        dispatchDialogs(currentState, true);
    }

    /**
     * Passes showLayout false, so dialogs are not held back by pending cell animations.
     */
    private void dispatchDialogs(SoloSeriesState state, boolean dispatchLadderShown) {
        showSoloProgressionDialog(state, dispatchLadderShown, false);
    }

    /**
     * Returns while another dialog covers the ladder. The dialog type is chosen by the UI state
     * manager. When showLayout is true, it also waits until no cell animations are pending.
     */
    private void showSoloProgressionDialog(SoloSeriesState state, boolean dispatchLadderShown, boolean showLayout) {
        if (!uiStateManager.dialogNotShowingOverLadder()) { return; }

        W3SoloSeriesDialogView.SoloSeriesDialogType dialogType = uiStateManager.getSoloProgressionDialogToShow(state);

        // the dialog should not show until all other cell animations on the page complete
        if (showLayout && uiStateManager.waitingForCellAnimations() ) {
            Log.d(TAG, "Tried to show dialog: " + dialogType + " but other cell animations need to finish");
            return;
        }

        Log.d(TAG, "Trying to show dialog: " + dialogType + " with dispatch: " + dispatchLadderShown);

        switch (dialogType) {
            case EVENT_INTRO:
            case EVENT_COMPLETE:
            case EVENT_EXPIRED:
            case LEVEL_WON:
            case LEVEL_LOST:
            case TIER_COMPLETE:
                uiStateManager.showSoloSeriesDialog(state, dialogType);
                break;

            // The claimable id is reset right after showing so the next dispatch does not show the
            // same box again.
            case GOAL_REWARD:
                showMysteryBox(state.goalRewardClaimableId());
                stateManager.resetGoalRewardClaimableId();
                break;
            // Both the viewed flag and the claimable item are reset so the mastery box shows only
            // once.
            case MASTERY_REWARD:
                // show the mystery box with the mastery reward
                showMysteryBox(state.masteryRewardClaimableItem().id());
                uiStateManager.resetMasteryRewardDialogViewed();
                stateManager.resetMasteryRewardClaimableItem();
                break;

            // With nothing left to show, DIALOGS_DONE is dispatched only when requested. This
            // presenter handles it by scheduling the countdown and possibly the intro scroll.
            default:
                if (dispatchLadderShown) {
                    eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_DIALOGS_DONE));
                }
        }
    }

    /**
     * Builds the cell list on the executor and delivers it on the main thread; build errors go to
     * the application's exception reporter.
     */
    private void loadCells() {
        if (cellsSubscription != null) {
            cellsSubscription.unsubscribe();
            cellsSubscription = null;
        }

        cellsSubscription = Observable
                .fromCallable(this::buildCellList)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCellsLoaded, this::onLoadError);
    }

    /**
     * Runs on the executor thread. scrollPosition is reset here, then incremented by
     * buildLadderCells and possibly overwritten by registerAnimationEvents. The info cell is
     * appended last, so it sits at the bottom.
     */
    private List buildCellList() throws Exception {
        scrollPosition = 0;

        List<RecyclerViewPresenter> cellList = new ArrayList<>(buildLadderCells());

        cellList.add(createInfoCell());

        // Runs on the complete list so the positions it records match the final adapter order.
        registerAnimationEvents(cellList);

        return cellList;
    }

    /**
     * Dialogs are dispatched before the cells are set, using currentState rather than the state
     * that was rendered.
     */
    private void onCellsLoaded(List cellList) {
        if (mFragmentView == null) { return; }

        // render dialogs after cells load
        dispatchDialogs(currentState, false);

        scheduleCountdown();

        updateMasteryCounter();

        mFragmentView.setPresenters(cellList);

        hasLoadedPresenters = true;

        // Dropping earlier posts stops a ladder-shown event from a previous load firing alongside
        // this one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler = new Handler();
        }

        // During the ladder intro, the jump and the auto-start are skipped; the intro scroll
        // follows DIALOGS_DONE, and onScrollFinished runs the auto-start.
        if (!uiStateManager.shouldShowLadderIntro()) {
            mFragmentView.scrollTo(scrollPosition);
            showAutoStartDialog();
        }

        // fire an event once the ladder has been shown
        handler.postDelayed(this::dispatchLadderShown, 500);
    }

    /**
     * Posted 500 ms after each cell load.
     */
    private void dispatchLadderShown() {
        eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_LADDER_SHOWN));
    }

    /**
     * Build failures are only reported; the fragment keeps whatever cells it already had.
     */
    private void onLoadError(Throwable throwable) {
        application.caughtException(throwable);
    }

    /**
     * The index is incremented before the checks, so it is 1-based. A stars cell at 0-based
     * position 3 stores 4, which smoothScrollToCurrentEvent turns back into 3. If several cells
     * expect stars, the last one wins. Each match registers for the matching done event.
     */
    private void registerAnimationEvents(List<RecyclerViewPresenter> cellList) {
        int index = 0;
        for(RecyclerViewPresenter cellPresenter : cellList) {
            index++;
            if (cellPresenter instanceof W3SoloSeriesCellPresenter) {
                SoloSeriesUIStateManager.LadderAnimationType animationType = ((W3SoloSeriesCellPresenter) cellPresenter).getAnimationToPrepareFor();
                if (animationType == SoloSeriesUIStateManager.LadderAnimationType.STARS) {
                    scrollPosition = index;
                    uiStateManager.setShouldShowStarsAnimation(true);
                    eventBus.registerEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_DONE, this);
                } else if (animationType == SoloSeriesUIStateManager.LadderAnimationType.UNLOCK) {
                    uiStateManager.setShouldShowUnlockAnimation(true);
                    eventBus.registerEvent(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_DONE, this);
                }
            }
        }
    }

    /**
     * Forwards scrolling state to the UI state manager.
     */
    public void setIsScrolling(boolean isScrolling) {
        uiStateManager.setIsLadderScrolling(isScrolling);
    }

    /**
     * Gives an empty string without an event. Completed takes precedence over expired. Otherwise
     * it returns a countdown string and starts the ticking subheader countdown.
     */
    public String getEventEndsString() {
        String subheaderText = "";
        W3SoloSeriesEventController event = stateManager.getCurrentLadderEvent();

        if (event == null) {
            // pass
        } else if (event.isCompleted()) {
            subheaderText = mFragmentView.getString(R.string.progression_completed);
        } else if (event.hasExpired()) {
            subheaderText = mFragmentView.getString(R.string.progression_ended);
        } else {
            // Server-adjusted time keeps the countdown independent of the device clock.
            long timeMs = stateManager.getCurrentLadderEvent().getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime();

            // start countdown to event reset
            startSubheaderCountdown(timeMs);
            subheaderText = formatCountdownText(timeMs);
        }

        return subheaderText;
    }

    /**
     * Passes four format resources, from days-and-hours down to seconds, for the localizer to
     * choose from.
     */
    private String formatCountdownText(long timeMs) {
        return Localize.getPrettyCountdownTime(mFragmentView.getContext(), timeMs,
                R.string.event_ends_in_days_hours,
                R.string.event_ends_in_hours_minutes,
                R.string.event_ends_in_minutes_seconds,
                R.string.event_ends_in_seconds);
    }

    /**
     * Picks the tick period from the remaining time: 2 days gives an hour, 3 hours gives a minute,
     * and 30 minutes gives a second. The comparisons are strict, so exactly one day gives a
     * minute.
     */
    private long getCountdownPeriod(long timeMs) {
        long period  = 1000;
        final long DAY = 24 * 60 * 60 * 1000;
        final long HOUR = 60 * 60 * 1000;
        final long MINUTE = 60 * 1000;

        if (timeMs > DAY) {
            period = HOUR;
        } else if (timeMs > HOUR) {
            period = MINUTE;
        } // else leave period as 1 second

        return period;
    }

    /**
     * Aligns the first tick with the next change of the displayed unit. For 1 day 2 h 30 m 10 s
     * (95,410,000 ms), the delay is 95,410,000 mod 3,600,000 = 1,810,000, so the first tick lands
     * at exactly 26 hours remaining.
     */
    private long getInitialCountdownDelay(long timeMs) {
        long delay;
        final long DAY = 24 * 60 * 60 * 1000;
        final long HOUR = 60 * 60 * 1000;
        final long MINUTE = 60 * 1000;

        if (timeMs > DAY) {
            delay = timeMs % HOUR;
        } else if (timeMs > HOUR) {
            delay = timeMs % MINUTE;
        } else {
            delay = timeMs % 1000;
        }

        return delay;
    }

    /**
     * Always unsubscribes the previous interval. For a non-positive time nothing new starts, so
     * the text simply stays as already set. take limits the stream to the remaining time, after
     * which onCompleted shows the ended text.
     */
    private void startSubheaderCountdown(final long timeMs) {
        if (eventEndsSubscription != null) {
            eventEndsSubscription.unsubscribe();
        }

        final long period = getCountdownPeriod(timeMs);

        if (timeMs > 0) {
            final long initialDelay = getInitialCountdownDelay(timeMs);

            eventEndsSubscription = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                    .take(timeMs, TimeUnit.MILLISECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // Reached when the take window runs out, meaning the event's end time
                            // has passed.
                            mFragmentView.setSubheaderText(mFragmentView.getString(R.string.progression_ended));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // do nothing
                        }

                        @Override
                        public void onNext(Long seconds) {
                            // Tick n happens initialDelay plus n periods after start. Continuing
                            // the example, tick 0 gives 95,410,000 - 1,810,000 = 93,600,000 ms (26
                            // h).
                            long timeRemaining = timeMs - initialDelay - (seconds * period);
                            mFragmentView.setSubheaderText(formatCountdownText(timeRemaining - 1));

                            // Restarting replaces this subscription. For example, at exactly
                            // 86,400,000 ms the period drops from an hour to a minute, and the new
                            // countdown starts with a delay of 0.
                            if(getCountdownPeriod(timeRemaining) < period) {
                                // restart the countdown since it is changing periods (eg: days -> hours -> minutes -> seconds)
                                startSubheaderCountdown(timeRemaining);
                            }
                        }
                    });

            registerSubscription(eventEndsSubscription);
        }
    }

    /**
     * The info cell is built from an empty view model.
     */
    private RecyclerViewPresenter createInfoCell() {
        InfoCellViewModel viewModel = InfoCellViewModel.builder()
                .build();

        return this.infoCellPresenterFactory.create(viewModel);
    }

    /**
     * Scores come from simulating the game with this level's bot. A null result shows 0 vs 0.
     */
    private String getVersusText(long gameId, W3SoloSeriesLevelController level) {
        // Simulate this bots game, to see what their score would be
        GameSimulationResult result = this.gameSimulator.simulateGame(gameId, level.getBotId(), false);
        int playerScore = 0;
        int botScore = 0;

        if (result != null) {
            botScore = result.opponentScore();
            playerScore = result.currentUserScore();
        }

        return this.application.getString(R.string.sp_ladder_cell_vs, playerScore, botScore);
    }

    /**
     * A move-lookup failure is reported and treated as no moves, so the resign check is skipped
     * and the scores decide. A tie counts as a loss.
     */
    private String getCellStatusText(W3SoloSeriesLevelController level) {
        // Retrieve the scores for this level
        int playerScore = level.getPlayerScore();
        int botScore = level.getBotScore();

        StringBuilder status = new StringBuilder();

        List<Move> moves = null;
        try {
            moves = moveRepository.getMoves(level.getGameId());
        } catch (GameNotFoundException e) {
            this.application.caughtException(e);
        }

        // Fewer moves than expected, or a resign as the last move, means the player resigned
        int minimumExpectedMoves = activeGameManager.getPlayerMovesPerLevelForGame(level.getGameId()) * 2;
        int numMoves = !ListUtils.isEmpty(moves) ? moves.size() : 0;
        Move lastMove = numMoves > 0 ? moves.get(numMoves - 1): null;
        if (numMoves > 0 && lastMove != null && (numMoves < minimumExpectedMoves || lastMove.isResignMove())) {
            // The resigned text is returned alone, without the score line.
            return this.application.getString(R.string.sp_ladder_cell_you_resigned);
        } else if (playerScore <= botScore) {
            status.append(this.application.getString(R.string.sp_ladder_cell_you_lost));
        } else {
            status.append(this.application.getString(R.string.sp_ladder_cell_you_won));
        }

        status.append(" ").append(this.application.getString(R.string.sp_ladder_cell_vs, playerScore, botScore));

        return status.toString();
    }

    /**
     * Builds one ladder row from its level controller plus the active-game state. The fields
     * chosen here decide which button, tagline and bypass cost the row shows. The call-to-action
     * label uses the free string whenever the new pay button is on, whatever the retry state.
     */
    private W3SoloSeriesCellPresenter createLevelCell(W3SoloSeriesLevelController level, int tierIndex, boolean isBossCell, boolean isTierStartLevel) {
        String name = level.getBotName();
        // Null when the bot has no name; otherwise the uppercased first character.
        String initial = TextUtils.isEmpty(name) ? null : name.substring(0, 1).toUpperCase();
        String profileUrl = level.getPictureUrl();
        String profileFrameId = level.getProfileFrameId();

        String ctaText = this.application.getString((this.eosConfig.isNewPayButtonOn()) ?
                R.string.sp_ladder_cell_free_in : (level.isRetrying()) ?
                R.string.sp_ladder_cell_retry_in : R.string.sp_ladder_cell_challenge_in);

        String tagLine = null;
        String actionText = null;
        // -1 means no game; the view model's activeGame flag is set only for ids above 0.
        final long DEFAULT_GAME_ID = -1;
        long gameId = DEFAULT_GAME_ID;

        boolean isActiveLevel = false;
        boolean processingGameState = false;
        boolean enabled = true;
        boolean isBypass = false;
        // An identity comparison, so only the exact controller instance the state manager returns
        // counts as current.
        boolean isCurrentLevel = stateManager.getCurrentLevel() == level;
        final boolean isMastery = this.soloSeriesManager.isMasteryEnabled();
        final boolean isClaimed = level.isComplete();
        int waitCoinCount = 0;

        // whether a solo series game is already active
        final boolean hasActiveGame = activeGameManager.hasActiveSoloSeriesGame();

        // completed mastery levels are active levels as well
        isActiveLevel = isCurrentLevel || (isMastery && isClaimed);
        // Any active solo game disables every row by default; only the row belonging to that game
        // is re-enabled below.
        enabled = !hasActiveGame;

        if (isActiveLevel) {

            Game game = this.activeGameManager.getActiveSoloSeriesGame();

            // Only the row whose level index matches the game's goal index is treated as the
            // game's row.
            if (game!= null && this.isGoalGame(game, level.getIndex())) {

                gameId = game.getGameId();
                // A finished game that is still active shows a processing tagline and a retry
                // button.
                if (this.isGameOverAtGoal(game, level.getIndex())) {

                    processingGameState = true;
                    tagLine = this.application.getString(R.string.solo_progression_processing);
                    actionText = this.application.getString(R.string.solo_progress_retry_button);

                    // Guarded by botMoveRequested, so at most one bot move is requested during
                    // this presenter's lifetime. The response triggers a forced re-render.
                    if (this.eosConfig.shouldRequestBotMoveWhenPending() && !this.botMoveRequested) {
                        // request a bot move once for a game that is still pending at game over
                        this.botMoveRequested = true;
                        this.taxonomyHelper.trackUnstick(this.stateManager.getCurrentEventAndLevelString(level.getIndex()));
                        this.activeGameManager.createBotMove(false)
                                .subscribe((response) -> onBotMoveResponse(response), error -> ignoreError(error));
                    }

                    // Try to re sync unsynched moves
                    try {
                        this.moveManager.submitPendingGameActionsForGame(gameId);
                    } catch (GameNotFoundException ex) {
                        // do nothing
                    }

                } else {
                    // A game still in progress shows continue, with a simulated versus score as
                    // its tagline.
                    actionText = this.application.getString(R.string.solo_progression_continue_caps);
                    tagLine = this.getVersusText(gameId, level);
                }
                enabled = true;
            } else if (level.isWaitingForNextAttempt()) {
                actionText = (this.eosConfig.isNewPayButtonOn()) ?
                        this.application.getString(R.string.solo_progression_pay_caps) : this.application.getString(R.string.now_caps);
                waitCoinCount = level.getBypassWaitCoinCost();
                isBypass = true;
                gameId = -1;
            } else if (level.isRetrying() && !isMastery) {
                actionText = this.application.getString(R.string.solo_progression_rematch_caps);
            } else {
                actionText = this.application.getString(R.string.challenge_caps);
            }
        }

        // Without a tagline chosen above, a played level (game id above 0) shows its result text.
        // Otherwise it shows the level's own tagline, flagged as the base one.
        boolean isBaseTagline = false;
        if (TextUtils.isEmpty(tagLine)) {
            if (level.getGameId() > 0) {
                tagLine = this.getCellStatusText(level);
            } else {
                tagLine = level.getTagLine();
                isBaseTagline = true;
            }
        }

        // If the interaction is currently disabled hide the call to action button.
        if (!enabled) {
            // An empty button text hides the call-to-action button.
            actionText = "";
        }

        // isTierFirstLevel comes from the caller, which passes true for the level right after a
        // reward level.
        W3SoloSeriesCellViewModel viewModel = W3SoloSeriesCellViewModel.builder()
                .name(name)
                .levelIndex(level.getIndex())
                .tagLine(tagLine)
                .isBaseTagLine(isBaseTagline)
                .initial(initial)
                .profileUrl(profileUrl)
                .profileFrameId(profileFrameId)
                .avatarBackground(R.drawable.avatar_tile_large)
                .buttonText(actionText)
                .isBypass(isBypass)
                .stars(level.getNumStars())
                .isTierFirstLevel(isTierStartLevel) // a new cell in the tier
                .isTierEndLevel(level.hasRewards()) // last cell in the tier
                .isComplete(level.isComplete())
                .gameId(gameId)
                .activeGame(gameId > 0)
                .botUserId(level.getBotId())
                .activeLevel(isActiveLevel)
                .isCurrentLevel(isCurrentLevel)
                .isClickable(enabled)
                .isMasteryEnabled(isMastery)
                .playOrRematch(ctaText)
                .nextAttemptMillis(level.getNextAttemptMillis())
                .bypassCost(waitCoinCount)
                .isRetry(level.isRetrying())
                .inProcessingState(processingGameState)
                .tierIndex(tierIndex)
                .isBoss(isBossCell)
                .difficultyRating(level.getDisplayedDifficulty())
                .build();

        return cellPresenterFactory.create(viewModel);
    }

    /**
     * The response itself is unused. Posting to the root view runs the forced refresh on the main
     * thread; nothing happens if the fragment or its view is gone.
     */
    private void onBotMoveResponse(Response response) {
        // Refresh the layout on the view's thread once the bot move response arrives
        W3SoloSeriesFragment fragmentView = this.mFragmentView;
        if (fragmentView == null) { return; }
        View rootView = fragmentView.getView();
        if (rootView != null) {
            rootView.post(() -> refreshLayoutAfterBotMove());
        }
    }

    private void refreshLayoutAfterBotMove() {
        this.renderLayoutIfNeeded(this.currentState, true);
    }

    /**
     * A game with no goal index never matches a level.
     */
    private boolean isGoalGame(Game game, int levelIndex) {
        Integer gameLevelIndex = game.getGameData().goalIndex();
        return gameLevelIndex != null && gameLevelIndex.intValue() == levelIndex;
    }

    private boolean isGameOverAtGoal(Game game, int levelIndex) {
        return game.isGameOver() && isGoalGame(game, levelIndex);
    }

    /**
     * The badge URL is passed only for the boss (final) tier.
     */
    private W3SoloSeriesLadderRewardCellPresenter createRewardCell(W3SoloSeriesLevelController level, long competitionId, int tierIndex, boolean isBossCell, String badgeUrl) {
        W3SoloSeriesLadderRewardCellViewModel viewModel = W3SoloSeriesLadderRewardCellViewModel.builder()
                .isComplete(level.isComplete())
                .opponentName(level.getBotName())
                .reward(level.getMysteryBoxReward())
                .mysteryBoxPackageIdentifier(level.getMysteryBoxPackageIdentifier())
                .challengeId(competitionId)
                .goalId(level.getIndex())
                .tierIndex(tierIndex)
                .isFinalTier(isBossCell)
                .badgeUrl(isBossCell ? badgeUrl : null)
                .build();

        return this.ladderRewardCellPresenterFactory.create(viewModel);
    }

    /**
     * Inserts each cell at index 0, so the last level ends up on top and each reward cell sits
     * above its own level. scrollPosition counts the cells added after the first incomplete
     * level's own row, plus one.
     */
    private List<RecyclerViewPresenter> buildLadderCells() {
        List<RecyclerViewPresenter> cellList = new ArrayList<>();

        List<W3SoloSeriesLevelController> levels = this.stateManager.getLadderLevels();
        if (ListUtils.isEmpty(levels)) {
            return cellList;
        }

        long gameChallengeId = stateManager.getCurrentEventChallengeId();
        // Reset on every build so repeated loads do not keep counting tiers upward.
        tierCount = 1;
        W3SoloSeriesLevelController lastLevel = levels.get(levels.size() - 1);
        W3SoloSeriesEventController event = this.stateManager.getCurrentLadderEvent();

        // Null when the event is missing or has no badge.
        String badgeImageUrl = event != null && event.hasBadge() ? W2BadgeUtils.getImageUrl(event.getBadge(), event.usingSponsoredContent()) : null;

        boolean isTierEndCell = false;
        boolean isFirstCell = false;

        for (W3SoloSeriesLevelController level : levels) {
            // The boss is the last level, compared by identity.
            boolean isBossCell = (level == lastLevel);

            // Worked example: four levels, no rewards, second level first incomplete. The second
            // level adds nothing, the third and fourth add one each, and the final ++ gives 3. The
            // list is L3, L2, L1, L0, info, so L1 sits at 0-based 2 = 3 - 1.
            cellList.add(0, createLevelCell(level, tierCount, isBossCell, isTierEndCell));

            if (isFirstCell) {
                scrollPosition++;
            }

            if (!level.isComplete()) {
                isFirstCell = true;
            }

            if (level.hasRewards()) {
                W3SoloSeriesLadderRewardCellPresenter ladderRewardCell  = createRewardCell(level, gameChallengeId, tierCount, isBossCell, badgeImageUrl);
                cellList.add(0, ladderRewardCell);

                if (isFirstCell) {
                    scrollPosition++;
                }

                // A reward cell waiting for a reward animation adds one more to the scroll target,
                // even above completed levels.
                if(ladderRewardCell.getAnimationToPrepareFor() == SoloSeriesUIStateManager.LadderAnimationType.REWARD) {
                    scrollPosition++;
                }

                // A reward level closes its tier, so the next level starts a new tier and is
                // flagged as the tier's first level.
                tierCount++;
                isTierEndCell = true;
            } else {
                isTierEndCell = false;
            }
        }

        scrollPosition++;

        return cellList;
    }

    /**
     * Registers for the five event types handled below. When offline, it shows the offline dialog
     * and logs the connection state. Otherwise it renders currentState unforced and checks for a
     * pending mystery box.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        eventBus.registerEvent(new Event.Type[]{
                Event.Type.NETWORK_CONNECTED,
                Event.Type.NETWORK_DISCONNECTED,
                Event.Type.SYNC_REQUESTED,
                Event.Type.SOLO_SERIES_SCROLL_TO_CURRENT_LEVEL,
                Event.Type.SOLO_SERIES_LADDER_DIALOGS_DONE,
        }, this);

        if (!connectivityManager.isConnected()) {
            trackDisconnected();
        } else {
            refreshLayout(currentState);
            checkPendingMysteryBox();
        }
    }

    /**
     * Only the last completed level is checked. If it has no box the flag stays false, so the
     * check runs again on the next fragment entry.
     */
    private void checkPendingMysteryBox() {
        if (mysteryBoxChecked) { return; }

        W3SoloSeriesLevelController lastLevel = stateManager.getLastCompletedLevel();

        if (lastLevel == null) { return; }

        if (lastLevel.hasMysteryBoxReward()) {
            // refresh the inventory once so the mystery box reward is available locally
            this.refreshInventoryItemsUseCase.execute(null);
            mysteryBoxChecked = true;
        }
    }

    /**
     * Resets the tooltip and intro flags on the UI state manager, drops pending handler posts and
     * removes this handler from every event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        uiStateManager.setCreateGameTooltipViewed(false);
        uiStateManager.setFeatureCarouselTooltipViewed(false);
        uiStateManager.setShouldShowLadderIntro(false);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        eventBus.deregisterHandler(this);
    }

    /**
     * Without a current level, placeholder values are logged.
     */
    public void trackDismissed() {
        W3SoloSeriesLevelController level = stateManager.getCurrentLevel();

        if (level != null) {
            this.taxonomyHelper.trackLadderCell("dismissed",
                    level.isWaitingForNextAttempt(),
                    level.getBypassWaitCoinCost(),
                    activeGameManager.hasActiveSoloSeriesGame(),
                    level.isRetrying(),
                    stateManager.getCurrentEventAndLevelString());
        } else {
            this.taxonomyHelper.trackLadderCell("dismissed", false, 0, false, false, "null");
        }
    }

    /**
     * A null level list counts as zero.
     */
    public int getNumberOfLevels() {
        List<W3SoloSeriesLevelController> levels = this.stateManager.getLadderLevels();
        return (levels != null ? levels.size() : 0);
    }

    /**
     * Reflects the most recent ladder build.
     */
    public int getNumberOfTiers() {
        return this.tierCount;
    }

    /**
     * Network events hop to the UI thread. Each animation-done event deregisters itself, so one
     * registration handles one event. The dialog path then waits for remaining animations, and
     * DIALOGS_DONE is requested only when none are pending.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case NETWORK_CONNECTED:
                UIUtils.runOnUIThread(() -> this.trackConnected());
                break;
            case NETWORK_DISCONNECTED:
                UIUtils.runOnUIThread(this::trackDisconnected);
                break;
            case SYNC_REQUESTED:
                // A sync poll starts only while the fragment view is attached.
                if (mFragmentView != null) {
                    // Start a sync poll
                    this.syncServiceManager.doSync(application.getApplicationContext(), SyncService.SyncServicePollType.MOVES);
                }
                break;
            case SOLO_SERIES_UNLOCK_ANIMATION_DONE:
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_UNLOCK_ANIMATION_DONE, this);
                showSoloProgressionDialog(currentState, !uiStateManager.waitingForCellAnimations(), true);
                break;
            case SOLO_SERIES_STARS_ANIMATION_DONE:
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_DONE, this);
                showSoloProgressionDialog(currentState, !uiStateManager.waitingForCellAnimations(), true);
                break;
            case SOLO_SERIES_SCROLL_TO_CURRENT_LEVEL:
                // Deregistered after the first scroll; registration happens again on each
                // onEnterFragment.
                eventBus.deregisterEvent(Event.Type.SOLO_SERIES_SCROLL_TO_CURRENT_LEVEL, this);
                UIUtils.runOnUIThread(this::smoothScrollToCurrentEvent);
                break;
            // During the intro, the scroll to the bottom waits 800 ms after the dialogs finish;
            // the countdown is scheduled either way.
            case SOLO_SERIES_LADDER_DIALOGS_DONE:
                // scroll down the ladder when the intro is to be shown
                if (this.uiStateManager.shouldShowLadderIntro()) {
                    handler.postDelayed(this::scrollToLadderBottom, 800);
                }
                scheduleCountdown();
                break;
            default:
                break;
        }
    }

    /**
     * Jumps to the top, then smooth-scrolls to the bottom. isAutoScrolling holds off renders until
     * onScrollFinished.
     */
    private void scrollToLadderBottom() {
        if (mFragmentView != null) {
            mFragmentView.scrollTo(0);
            mFragmentView.smoothScrollToBottom();
            isAutoScrolling = true;
        }
    }

    /**
     * Subtracts one to turn the 1-based scrollPosition into an adapter position.
     */
    private void smoothScrollToCurrentEvent() {
        if (mFragmentView != null) {
            mFragmentView.smoothScrollTo(scrollPosition - 1);
        }
    }

    /**
     * The flag is cleared before any checks, so an auto-start attempt happens at most once even if
     * no event or open level exists.
     */
    private void showAutoStartDialog() {
        if (!shouldAutoStart) { return; }

        shouldAutoStart = false;
        W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();

        if (currentEvent != null) {
            W3SoloSeriesLevelController nextLevel = currentEvent.getCurrentOpenLevel();

            if (nextLevel != null) {
                // A level still waiting for its next attempt offers the bypass dialog instead of a new game.
                if (nextLevel.isWaitingForNextAttempt()) {
                    this.bypassDialogNavigator.execute(SoloSeriesBypassDialogNavigator.Data.builder()
                            .onCancelListener((di) -> onBypassDialogCancelled(di))
                            .levelIndex(nextLevel.getIndex())
                            .build());
                } else {
                    this.soloSeriesManager.markEventStarted();
                    this.createBotGameNavigator.execute(nextLevel.getIndex());
                }
            }
        }
    }

    /**
     * Tells other listeners that the bypass dialog opened by auto-start was cancelled.
     */
    private void onBypassDialogCancelled(DialogInterface dialogInterface) {
        EventBus eventBus = this.eventBus;
        if (null != eventBus) {
            eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_BYPASS_DIALOG_CANCELLED));
        }
    }

    /**
     * Ends auto-scrolling so renders resume, then gives the auto-start its chance.
     */
    public void onScrollFinished() {
        isAutoScrolling = false;
        showAutoStartDialog();
    }

    private void trackConnected() {
        taxonomyHelper.trackLadderConnection(true, stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Going offline also opens the offline dialog, not just the tracking call.
     */
    private void trackDisconnected() {
        this.offlineDialogNavigator.execute(null);
        taxonomyHelper.trackLadderConnection(false, stateManager.getCurrentEventAndLevelString());
    }

    /**
     * Error sink for the unstick bot-move request.
     */
    private static void ignoreError(Throwable error) {
        // We don't need to handle errors here.
    }
}
