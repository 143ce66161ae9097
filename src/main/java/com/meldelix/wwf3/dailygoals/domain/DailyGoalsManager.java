/*
 * Tracks the active daily-goals challenge, queues its newly completed goals and presents each one
 * as either a mystery-box reward flow or a short inline notification, and sends a tapped goal to
 * the game screen that advances it. An EOS optimization emission calls initialize, which
 * subscribes to the repository's active-challenge stream; each changed challenge goes through
 * setActiveChallenge, which queues completions, moves the server-side challenge state, re-arms the
 * expiry timer and publishes the challenge on a relay. The completion queue is drained one item
 * per showNextCompletion call, which runs when an interstitial closes, a mystery-box flow
 * finishes, an inline notification's timer ends or a reward claim completes. App background and
 * foreground events cancel and re-arm the expiry timer, and logout tears the subscriptions down
 * and waits for the next optimization emission.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;
import com.meldelix.wwf3.dailygoals.data.DailyGoalsRepository;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsCompletedData;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsCompletionFlowData;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Registered for app background and foreground events in the constructor, and acts as the popup
 * receiver that answers for the "DailyGoals" popup id.
 */
@Singleton
public class DailyGoalsManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final String TAG = "DailyGoalsManager";
    /**
     * Passed, cast to int, as the display time of every inline notification built here;
     * scheduleNextCompletion's 2250 ms delay is this 2000 ms plus a 250 ms gap.
     */
    private static final long OPTIONAL_INLINE_NOTIFICATION_DISPLAY_DURATION = 2000;
    private static final long LEADING_DELAY_BEFORE_ADVANCE_NEXT_COMPLETION = 350; // milliseconds

    private EventBus eventBus;
    private DailyGoalsEOSConfig eosConfig;
    private CustomTileEOSConfig customTileEosConfig;
    private ReactNativeEOSConfig reactNativeEosConfig;
    private DailyGoalsRepository dailyGoalsRepository;
    private ChallengeManager challengeManager;
    private ChallengeRepository challengeRepository;
    private DailyGoalsChallengeMapper challengeMapper;
    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;
    private ClaimableManager claimableManager;
    private InventoryManager inventoryManager;
    private W3DeepLinkManager deepLinkManager;
    private W3CreateGameNavigatorFactory createGameNavigatorFactory;
    private MysteryBoxManager mysteryBoxManager;
    private ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory;
    private OnMysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase;
    private PopupManager popupManager;
    private Words2Application application;
    private ImageLoaderManager imageLoaderManager;
    private DailyGoalsTaxonomyHelper taxonomyHelper;
    private GameCenter gameCenter;
    private GameNavigatorFactory gameNavigatorFactory;
    private MatchOfTheDayManager matchOfTheDayManager;
    private W3WeeklyChallengeManager weeklyChallengeManager;
    private ServerTimeProvider serverTimeProvider;
    private W3DependencyManager dependencyManager;
    private CoopJoinGameDialogNavigatorFactory coopJoinGameNavigatorFactory;
    private W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory;
    private CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory;

    private EOSManager eosManager;
    private Words2InstallTracker installTracker;
    private Subscription optimizationSubscription;

    /**
     * A BehaviorRelay, so each new subscriber gets the latest challenge at once; only
     * setActiveChallenge feeds it.
     */
    private Relay<DailyGoalsChallengeController, DailyGoalsChallengeController> updatedChallengeRelay;
    /**
     * FIFO of completions waiting to be shown, filled from setActiveChallenge and from the
     * inventory-refresh callback on the executor thread and drained on the main thread;
     * LinkedBlockingQueue is thread-safe for these mixed callers.
     */
    private Queue<DailyGoalsCompletionFlowData> completionQueue;

    /**
     * Null until the first non-null challenge is mapped, and again after logout.
     */
    private @Nullable DailyGoalsChallengeController activeChallenge;
    /**
     * The goal whose mystery-box flow was last opened; onPendingGoalReleased marks it CLAIMED and
     * clears it when the mystery-box flow reports it has finished.
     */
    private ChallengeGoalController pendingGoal;
    private ChallengeType challengeType = ChallengeType.DAILY_GOALS;
    /**
     * Set while initialize's subscriptions are live, so repeated optimization emissions set
     * nothing up twice; reset by logout or when daily goals turn out disabled.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Guards refreshInventoryThenClaim; while one refresh-and-claim is running, a further call
     * with new mystery-box goals does nothing, and the flag is cleared on completion or error.
     */
    private AtomicBoolean rewardClaimInFlight = new AtomicBoolean(false);

    /**
     * Created lazily by trackSubscription and nulled by logout.
     */
    protected @Nullable CompositeSubscription subscriptions;
    /**
     * Single pending expiry timer; cancelExpiryTimer unsubscribes and nulls it before any new one
     * is scheduled.
     */
    private @Nullable Subscription timerSubscription;

    /**
     * Each emission is a NOT_SHOWING_INTERSTITIAL state from the filtered stream in initialize. Errors are ignored.
     */
    private Subscriber<Words2Application.InterstitialAdState> interstitialSubscriber = new Subscriber<Words2Application.InterstitialAdState>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onNext(Words2Application.InterstitialAdState interstitialAdState) {
            // Interstitial ad closed
            showNextCompletion();
        }
    };

    /**
     * Stores the injected collaborators, creates the relay and queue, registers this instance for
     * background and foreground events, and starts observing the optimization so that initialize
     * runs on its first emission.
     */
    @Inject
    public DailyGoalsManager(final EventBus eventBus,
                             final DailyGoalsEOSConfig eosConfig,
                             final CustomTileEOSConfig customTileEosConfig,
                             final ReactNativeEOSConfig reactNativeEosConfig,
                             final DailyGoalsRepository dailyGoalsRepository,
                             final ChallengeManager challengeManager,
                             final ChallengeRepository challengeRepository,
                             final DailyGoalsChallengeMapper challengeMapper,
                             final ExceptionLogger exceptionLogger,
                             final Words2UserCenter userCenter,
                             final InventoryManager inventoryManager,
                             final ClaimableManager claimableManager,
                             final PopupManager popupManager,
                             final W3DeepLinkManager deepLinkManager,
                             final W3CreateGameNavigatorFactory createGameNavigatorFactory,
                             final MysteryBoxManager mysteryBoxManager,
                             final ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
                             final OnMysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                             final Words2Application application,
                             final ImageLoaderManager imageLoaderManager,
                             final DailyGoalsTaxonomyHelper taxonomyHelper,
                             final W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory,
                             final CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory,
                             final CoopJoinGameDialogNavigatorFactory coopJoinGameNavigatorFactory,
                             final GameNavigatorFactory gameNavigatorFactory,
                             final GameCenter gameCenter,
                             final MatchOfTheDayManager matchOfTheDayManager,
                             final W3WeeklyChallengeManager weeklyChallengeManager,
                             final ServerTimeProvider serverTimeProvider,
                             final W3DependencyManager dependencyManager,
                             final EOSManager eosManager,
                             final Words2InstallTracker installTracker) {
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.customTileEosConfig = customTileEosConfig;
        this.reactNativeEosConfig = reactNativeEosConfig;
        this.dailyGoalsRepository = dailyGoalsRepository;
        this.challengeManager = challengeManager;
        this.challengeRepository = challengeRepository;
        this.challengeMapper = challengeMapper;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
        this.inventoryManager = inventoryManager;
        this.claimableManager = claimableManager;
        this.popupManager = popupManager;
        this.deepLinkManager = deepLinkManager;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimableMysteryBoxNavigatorFactory = claimableMysteryBoxNavigatorFactory;
        this.mysteryBoxFlowFinishedUseCase = mysteryBoxFlowFinishedUseCase;
        this.application = application;
        this.imageLoaderManager = imageLoaderManager;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.serverTimeProvider = serverTimeProvider;
        this.dependencyManager = dependencyManager;
        this.eosManager = eosManager;
        this.installTracker = installTracker;
        this.soloSeriesNavigatorFactory = soloSeriesNavigatorFactory;
        this.createRandomGameNavigatorFactory = createRandomGameNavigatorFactory;
        this.coopJoinGameNavigatorFactory = coopJoinGameNavigatorFactory;

        this.updatedChallengeRelay = BehaviorRelay.create();
        this.completionQueue = new LinkedBlockingQueue<>();

        // Only these two event types reach onEventDispatched; they cancel and re-arm the expiry
        // timer.
        this.eventBus.registerEvent(new Event.Type[] {Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED}, this);
        observeOptimization();
    }

    /**
     * Each emission of the "wwf3_daily_goals_client" optimization calls initialize and errors go
     * to the exception logger; the subscription is kept so initialize and logout can end it.
     */
    private void observeOptimization() {
        optimizationSubscription = this.eosManager
            .getOptimizationObservable("wwf3_daily_goals_client")
            .subscribe(this::onOptimizationChanged, this.exceptionLogger::caughtException);
    }

    /**
     * The optimization value itself is not read; any emission just retries initialize.
     */
    private void onOptimizationChanged(Optimization optimization) {
        initialize();
    }

    /**
     * Synchronized and guarded by compareAndSet, so only one caller sets up the streams. When
     * daily goals are disabled the flag is reset and the optimization subscription is left
     * running, so a later emission tries again; after a full setup the optimization subscription
     * is ended and only logout starts it again.
     */
    public synchronized void initialize() {
        if (this.initializing.compareAndSet(false, true)) {

            // The config must be initialized before isDailyGoalsEnabled is read on the next line.
            this.eosConfig.initialize();
            if (!this.eosConfig.isDailyGoalsEnabled()) {
                this.initializing.set(false);
                return;
            }

            // Refreshes the cached drawer-seen flag from the user's stored data before any
            // challenge is processed.
            checkDrawerSeen();

            // startWith emits the repository's current active challenge at once, ahead of the
            // debounced updates; debounce passes an update only after 500 ms without another, so
            // updates at 0, 200 and 400 ms give one emission at 900 ms. Nulls are dropped, the
            // rest mapped, and a challenge equal to the active one is dropped, so
            // setActiveChallenge runs only on a real change.
            trackSubscription(this.challengeRepository.getActiveChallengeObservable(this.challengeType)
                                    .debounce(500, TimeUnit.MILLISECONDS)
                                    .startWith(this.challengeRepository.getActiveChallenge(this.challengeType))
                                    .filter(DailyGoalsManager::isControllerPresent)
                                    .map(this::mapChallenge)
                                    .filter(this::isDifferentFromActive)
                                    .subscribeOn(W2Schedulers.executorScheduler())
                                    .subscribe(this::setActiveChallenge, this.exceptionLogger::caughtException)
            );

            // Only the NOT_SHOWING_INTERSTITIAL state advances the queue, after a 350 ms delay.
            trackSubscription(this.application.getInterstitialAdState()
                                    .filter(DailyGoalsManager::isInterstitialAdReady)
                                    .delay(LEADING_DELAY_BEFORE_ADVANCE_NEXT_COMPLETION, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this.interstitialSubscriber::onNext, this.interstitialSubscriber::onError, this.interstitialSubscriber::onCompleted)
            );

            // Each emission from the mystery-box flow-finished use case marks the pending goal
            // claimed and advances the queue; the null argument and the empty completion action
            // are what this caller passes.
            trackSubscription(this.mysteryBoxFlowFinishedUseCase.execute(null,
                                                                         this::onPendingGoalReleased,
                                                                         Actions.empty())
            );

            // Ends the optimization subscription only after a full setup, so further optimization
            // emissions no longer reach initialize.
            if (optimizationSubscription != null) {
                optimizationSubscription.unsubscribe();
            }
        }
    }

    private static Boolean isControllerPresent(final ChallengeController controller) {
        return (controller != null);
    }

    private DailyGoalsChallengeController mapChallenge(final ChallengeController controller) {
        return this.challengeMapper.map(controller);
    }

    /**
     * Relies on the mapped controller's equals; with no active challenge yet every mapped
     * challenge passes.
     */
    private Boolean isDifferentFromActive(final DailyGoalsChallengeController controller) {
        return (this.activeChallenge == null) || !controller.equals(this.activeChallenge);
    }

    private static Boolean isInterstitialAdReady(final Words2Application.InterstitialAdState state) {
        return state == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    /**
     * The Boolean value is not read. Clearing pendingGoal after setting CLAIMED keeps one goal
     * from being marked twice, and the queue advances even when no goal was pending.
     */
    private void onPendingGoalReleased(final Boolean pending) {
        if (this.pendingGoal != null) {
            this.challengeRepository.setGoalState(
                this.pendingGoal,
                ChallengeGoalState.CLAIMED
            );
            this.pendingGoal = null;
        }
        showNextCompletion();
    }

    /**
     * A fresh CompositeSubscription is needed after logout because in RxJava 1 an unsubscribed
     * composite immediately unsubscribes anything added to it later.
     */
    private void trackSubscription(final Subscription subscription) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }

        this.subscriptions.add(subscription);
    }

    @Nullable
    public DailyGoalsChallengeController getActiveChallenge() {
        return this.activeChallenge;
    }

    /**
     * Exposes the BehaviorRelay as an Observable, so a subscriber gets the current challenge first
     * and then each change.
     */
    public Observable<DailyGoalsChallengeController> getUpdatedDailyGoalsChallenge() {
        return this.updatedChallengeRelay;
    }

    /**
     * Synchronized, and runs in this order: store the challenge, queue its newly completed goals,
     * move its server state, re-arm the expiry timer, then publish it. A PENDING challenge that
     * has started is set ACTIVE and the seen-since-rollover flag is cleared; an EXPIRED one is set
     * CLOSED; other states change nothing.
     */
    private synchronized void setActiveChallenge(final DailyGoalsChallengeController challenge) {
        this.activeChallenge = challenge;

        queueCompletedGoals(this.activeChallenge);

        switch (this.activeChallenge.getState()) {
            case PENDING:
                if (challenge.hasStarted()) {
                    this.challengeManager.setState(this.activeChallenge.getChallenge(), ChallengeState.ACTIVE);
                    this.dailyGoalsRepository.setDailyGoalsSeenSinceRollover(false);
                }
                break;

            case EXPIRED:
                this.challengeManager.setState(this.activeChallenge.getChallenge(), ChallengeState.CLOSED);
                break;

            default:
        }

        // Recomputes the timer from the new challenge's end time; the previous timer is cancelled
        // inside rescheduleExpiry.
        rescheduleExpiry();

        // Published after the state changes so subscribers see the challenge after its completions
        // were queued.
        this.updatedChallengeRelay.call(this.activeChallenge);
    }

    /**
     * Goals without a mystery box are marked CLAIMED at once and queued with their own reward id.
     * Mystery-box goals are only queued after the inventory refresh, because their claimable ids
     * come from the claimable manager. When ads may show, nothing is presented here; the
     * interstitial NOT_SHOWING_INTERSTITIAL state or the claim path starts the queue instead.
     */
    private void queueCompletedGoals(@NonNull final DailyGoalsChallengeController activeChallenge) {
        // True exactly when mysteryBoxGoals ends up non-empty.
        boolean hasClaimableRewards = false;

        List<DailyGoalsCompletedData> mysteryBoxGoals = new ArrayList<>();

        for (final DailyGoalsChallengeGoalController controller : activeChallenge.getGoals()) {
            // Only goals reporting newlyCompleted are handled; the others are skipped in this
            // pass.
            if (controller.newlyCompleted()) {
                final DailyGoalsCompletedData completedData =
                    DailyGoalsCompletedData.builder()
                        .goal(controller.goalController())
                        .goalPos(controller.goalController().getIndex())
                        .goalType(controller.goalController().getType().getServerKey())
                        .packageIdentifier(controller.mysteryBoxPackageIdentifier())
                        .challenge(controller.description())
                        .completed(controller.completedText())
                        .target(controller.targetProgress())
                        .notifTitle(controller.notifTitle())
                        .notifSubtitle(controller.notifSubtitle())
                        .notifImage(controller.notifImage())
                        .build();
                if (controller.hasMysteryBoxReward()) {
                    hasClaimableRewards = true;
                    mysteryBoxGoals.add(completedData);
                } else {
                    // Non-mystery-box goals are set CLAIMED here, before they are shown.
                    this.challengeRepository.setGoalState(controller.goalController(), ChallengeGoalState.CLAIMED);

                    // presentCompletion picks the mystery-box path whenever this id is greater
                    // than 0, so the goal's claimable reward id, not hasMysteryBoxReward, decides
                    // how it is shown.
                    final DailyGoalsCompletionFlowData flowData =
                                DailyGoalsCompletionFlowData.create(completedData, controller.goalController().getClaimableRewardId());
                    this.completionQueue.add(flowData);
                }
            }
        }

        // With any mystery-box goal, presenting waits for claimRewardsAndQueue, which also starts
        // any plain goals queued in this pass. With none and no ads, the queue starts now; with
        // ads, the interstitial stream starts it.
        if (hasClaimableRewards) {
            refreshInventoryThenClaim(mysteryBoxGoals);
        } else if (!this.application.shouldShowAds()) {
            showNextCompletion();
        }
    }

    /**
     * The configured delay is multiplied by 1000 and rounded, so 1.5 becomes 1500 ms before the
     * refresh is subscribed. take(1) makes the stream complete after its first emission, and that
     * completion, not the emitted value, runs claimRewardsAndQueue.
     */
    private void refreshInventoryThenClaim(final List<DailyGoalsCompletedData> completedGoals) {
        if (this.rewardClaimInFlight.compareAndSet(false, true)) {
            final long refreshDelay = Math.round(Words2Config.getChallengeClaimableRewardDelay() * 1000);
            this.inventoryManager
                .refreshInventoryItems()
                .take(1)
                .delaySubscription(refreshDelay, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(DailyGoalsManager::acknowledgeVoid, this::onRewardRefreshError, () -> {
                    claimRewardsAndQueue(completedGoals);
                });
        }
    }

    private static void acknowledgeVoid(final Void aVoid) {}

    /**
     * Clearing the flag lets a later call try again; the goals of the failed attempt are not
     * queued.
     */
    private void onRewardRefreshError(final Throwable e) {
        this.exceptionLogger.caughtException(TAG, e);
        this.rewardClaimInFlight.set(false);
    }

    /**
     * Pairs each goal, in order, with the first remaining mystery box whose package identifier
     * matches, and removes that box from the local list so two goals of one package get different
     * boxes. With goals A(x) and B(x) and boxes 1(x), 2(y), 3(x), A gets 1 and B gets 3; a goal
     * with no matching box is not queued.
     */
    private void claimRewardsAndQueue(final List completedGoals) {
        List<ClaimableItem> mysteryBoxes = this.claimableManager.getClaimableItems(ClaimableItem.ClaimType.MYSTERY_BOX);

        for (final DailyGoalsCompletedData goal : (List<DailyGoalsCompletedData>)completedGoals) {
            final Iterator<ClaimableItem> boxIterator = mysteryBoxes.iterator();
            while (boxIterator.hasNext()) {
                final ClaimableItem nextItem = boxIterator.next();
                final long claimableId = nextItem.id();
                final String packageIdentifier = nextItem.packageIdentifier();

                // String.matches treats the box's package identifier as a regular expression that
                // must match the whole goal identifier.
                if (goal.packageIdentifier().matches(packageIdentifier)) {
                    final DailyGoalsCompletionFlowData completionFlowData =
                        DailyGoalsCompletionFlowData.create(goal, claimableId);
                    this.completionQueue.add(completionFlowData);

                    boxIterator.remove();
                    break;
                }
            }
        }

        // Presents the first queued item before the in-flight flag is released.
        showNextCompletion();

        this.rewardClaimInFlight.set(false);
    }

    /**
     * Cancelling first keeps at most one expiry timer alive.
     */
    private void rescheduleExpiry() {
        cancelExpiryTimer();

        if ((this.activeChallenge != null) && (this.activeChallenge.getChallenge() != null)) {
            // Fire slightly after the challenge end time
            final long expirationDelta = this.activeChallenge.getChallenge().getEndTime().getTime()
                                            - this.serverTimeProvider.getClientServerAdjustedTime();

            // Adds 500 ms and clamps at 0: an end 10,000 ms away gives a 10,500 ms timer, while an
            // end 2,000 ms in the past gives -1,500, so the timer fires at once.
            scheduleExpiryTimer(Math.max(0, expirationDelta + 500));
        }
    }

    /**
     * The timer's emission is handled on the main thread; no error callback is given.
     */
    private void scheduleExpiryTimer(final long expirationDelta) {
        this.timerSubscription = Observable.timer(expirationDelta, TimeUnit.MILLISECONDS)
                                           .subscribeOn(W2Schedulers.executorScheduler())
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(this::onExpiryTimerFired);
    }

    /**
     * Refetching lets the repository stream in initialize deliver the next challenge, which then
     * flows through setActiveChallenge.
     */
    private void onExpiryTimerFired(final Long fired) {
        this.challengeRepository.fetchChallenges();
    }

    private void cancelExpiryTimer() {
        if (this.timerSubscription != null) {
            this.timerSubscription.unsubscribe();
            this.timerSubscription = null;
        }
    }

    /**
     * Shows one item per call; later items are started by the inline-notification timer, the
     * mystery-box flow-finished callback or the interstitial stream. When presenting is blocked
     * the item stays queued.
     */
    private void showNextCompletion() {
        if (canPresentCompletion() && !this.completionQueue.isEmpty()) {
            presentCompletion(this.completionQueue.poll());
        }
    }

    private boolean canPresentCompletion() {
        // matches requires the whole language code to equal "en".
        final boolean isEnglish = LocalizationManager.getDeviceUIGameLanguageCode().matches("en");

        // Blocked when an inline notification can't show, when the match-of-the-day or
        // weekly-challenge reward dialog is up, or when the language is English and the dependency
        // task "w3_dictionary" reports ready.
        return Words2InlineNotification.canShowInlineNotif()
                && !this.matchOfTheDayManager.isRewardDialogShowing()
                && !this.weeklyChallengeManager.isRewardDialogShowing()
                && !(isEnglish && this.dependencyManager.isTaskReady("w3_dictionary"));
    }

    /**
     * The item was already polled from the queue, so with no activity or a finishing activity it
     * is dropped, not requeued.
     */
    private void presentCompletion(final DailyGoalsCompletionFlowData completionData) {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if ((activity != null) && !activity.isFinishing()) {
            // An id above 0 selects the mystery-box flow; 0 or less selects an inline
            // notification.
            if (completionData.claimableId() > 0) {
                final ClaimableMysteryBoxNavigator navigator =
                    this.claimableMysteryBoxNavigatorFactory.create(activity);
                final ClaimableMysteryBoxNavigatorData navigatorData = ClaimableMysteryBoxNavigatorData.builder()
                        .claimableId(completionData.claimableId())
                        .titleOverride(completionData.completed())
                        .subtitleOverride(completionData.challenge())
                        .build();

                // When the React Native reward flow is enabled the mystery-box manager is also
                // told; the navigator below still runs in onShow.
                if (this.reactNativeEosConfig.isRewardFlowEnabled()) {
                    this.mysteryBoxManager.onReceiveMysteryBox(navigatorData);
                }

                // Waits until other popups are done; onShow opens the box, records the pending
                // goal for onPendingGoalReleased and sends the tracking calls.
                this.popupManager.presentAfterPopups(
                    new PopupManager.PresentAfterPopupsContainer() {
                        @Override
                        public void onShow() {
                            navigator.execute(navigatorData);

                            if (DailyGoalsManager.this.customTileEosConfig.isRewardsFlowEnabled()) {
                                // With the custom-tile rewards flow enabled, the "DailyGoals"
                                // popup is reported dismissed as soon as the box opens.
                                DailyGoalsManager.this.popupManager.popupDismissed("DailyGoals");
                            }

                            DailyGoalsManager.this.pendingGoal = completionData.goal();

                            DailyGoalsManager.this.taxonomyHelper.trackRewardClaimed(
                                completionData.goalPos(),
                                completionData.goalType(),
                                completionData.packageIdentifier(),
                                completionData.target()
                            );
                            DailyGoalsManager.this.installTracker.trackDailyGoalCompleted();
                        }

                        @Override
                        public String getDebugName() {
                            // Used only as this popup container's debug name.
                            return String.format("Daily Goals Mystery Box: %1$s %2$s",
                                completionData.completed(),
                                completionData.challenge()
                            );
                        }
                    }
                );
            } else {
                // The title comes from notifTitle and the message from the challenge text; no tap
                // action is set, and the next completion is scheduled once the notification is
                // shown.
                showInlineNotification(
                    completionData.notifTitle(),
                    completionData.challenge(),
                    completionData.notifImage(),
                    this::scheduleNextCompletion,
                    null
                );
            }
        }
    }

    /**
     * 2250 ms is the 2000 ms display time plus a 250 ms gap before the next item.
     */
    private void scheduleNextCompletion() {
        UIUtils.runOnUIThreadDelayed(this::showNextCompletion, 2250);
    }

    /**
     * Every image-loader outcome shows the notification, with a bitmap only on success. The
     * display-time callback runs only when a notification was built, so with no current activity
     * this path does not advance the queue.
     */
    private void showInlineNotification(final String title,
                                        final String subTitle,
                                        final String imageUrl,
                                        final Runnable displayTimeCallback,
                                        final Runnable tapCallback) {
        final W2ImageLoadingListener resultListener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                showNotification(loadedImage);
            }

            @Override
            public void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason failReason) {
                showNotification(null);
            }

            @Override
            public void onLoadingCancelled(final String imageUri, final View view) {
                showNotification(null);
            }

            private void showNotification(@Nullable final Bitmap bitmap) {
                final Words2InlineNotification inlineNotification = buildInlineNotification(title, subTitle, bitmap, tapCallback);
                if (inlineNotification != null) {
                    inlineNotification.show();
                    if (displayTimeCallback != null) {
                        displayTimeCallback.run();
                    }
                }
            }
        };

        if (!TextUtils.isEmpty(imageUrl)) {
           this.imageLoaderManager.loadImageFromURL(imageUrl, resultListener);
        } else {
            // An empty URL skips loading and shows the notification with no image.
            resultListener.onLoadingComplete(imageUrl, null, null);
        }
    }

    private Words2InlineNotification buildInlineNotification(final String title,
                                                             final String message,
                                                             @Nullable final Bitmap bitmap,
                                                             @Nullable final Runnable tapCallback) {
        Words2InlineNotification result = null;
        if (this.application.getCurrentActivity() != null) {
            // Returns null without a current activity; the tap handler wraps the nullable callback
            // so a null one does nothing.
            result = Words2InlineNotification.makeInlineNotif(this.application.getCurrentActivity(),
                    null,
                    bitmap,
                    title,
                    message,
                    null,
                    (int) OPTIONAL_INLINE_NOTIFICATION_DISPLAY_DURATION,
                    (view) -> invokeRunnable(tapCallback, view),
                    null
            );
        }

        return result;
    }

    private static void invokeRunnable(@Nullable final Runnable action, final View view) {
        if (action != null) {
            action.run();
        }
    }

    /**
     * Drawer cells need daily goals enabled and visible and a non-null active challenge.
     */
    public boolean shouldShowDrawerCells() {
        return (this.eosConfig.isDailyGoalsEnabled()
                    && this.eosConfig.isDailyGoalsVisible()
                    && (this.activeChallenge != null));
    }

    /**
     * Backgrounding cancels the expiry timer; foregrounding recomputes it from the current
     * server-adjusted time, so a challenge that ended while backgrounded refetches at once because
     * the delay clamps to 0.
     */
    @Override
    public void onEventDispatched(final Event e) {
        switch (e.getEventType()) {
            case APP_BACKGROUNDED:
                cancelExpiryTimer();
                break;

            case APP_FOREGROUNDED:
                rescheduleExpiry();
                break;

            default:
        }
    }

    /**
     * Resets the challenge and the init flag so the next optimization emission runs initialize
     * again, stops the timer and all tracked streams, resubscribes to the optimization, then nulls
     * the composite so trackSubscription builds a new one.
     */
    public void logout() {
        this.activeChallenge = null;
        this.initializing.set(false);
        cancelExpiryTimer();

        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
        }

        if (this.optimizationSubscription != null) {
            this.optimizationSubscription.unsubscribe();
        }

        observeOptimization();

        this.subscriptions = null;
        this.dailyGoalsRepository.logout();
        this.eosConfig.logout();
    }

    /**
     * Passes true, which in updateDrawerSeenFlag skips the cached flag and rereads the user data.
     */
    private void checkDrawerSeen() {
        updateDrawerSeenFlag(true);
    }

    /**
     * Only with checkCache false and a cached true does it return early. Otherwise it reads the
     * user data key "daily_goals_milestone1_seen", treats only the exact value "1" as seen, and
     * stores the result; a missing user stores and returns false.
     */
    private boolean updateDrawerSeenFlag(final boolean checkCache) {
        if (!checkCache && this.dailyGoalsRepository.getDailyGoalsSeenInDrawer()) {
            return true;
        }

        try {
            final String dataValue = this.userCenter.getUserDataObject("daily_goals_milestone1_seen");
            final boolean dailyGoalsSeen = !TextUtils.isEmpty(dataValue) && dataValue.equals("1");

            this.dailyGoalsRepository.setDailyGoalsSeenInDrawer(dailyGoalsSeen);

            return dailyGoalsSeen;
        } catch (UserNotFoundException e) {
            Log.i(TAG, "Exception when attempting to retrieve drawer seen flag for DG: " + e.getMessage());

            this.dailyGoalsRepository.setDailyGoalsSeenInDrawer(false);
            return false;
        }
    }

    /**
     * Maps the goal's type to the screen that advances it; types not listed do nothing.
     */
    public void goToActionPointForGoal(final DailyGoalsChallengeGoalController goal) {
        switch (goal.goalController().getType()) {
            case PLAY_WORDS:
            case SCORE_POINTS:
            case PLAY_BINGOS:
            case PLAY_LONG_WORDS:
            case PLAY_LETTER:
            case USE_DOUBLE_LETTER:
            case USE_TRIPLE_LETTER:
            case USE_DOUBLE_WORD:
            case USE_TRIPLE_WORD:
            case PLAY_HIGH_SCORING_WORD:
            case WIN_GAMES:
            case FINISH_GAMES:
            case USE_BOOST:
            case USE_HINT:
            case SWAP_TILES:
            case USE_POWER_UPS:
            case PLAY_MOVES:
            case SCORE_IN_ONE_MOVE:
            case USE_BONUS_TILES:
                goToNextYourTurnGame();
                break;

            case START_GAMES:
            case START_GAMES_WITH_FRIENDS:
                goToCreateGame();
                break;

            case SOLO_SERIES_PLAY_GAMES:
            case SOLO_SERIES_WIN_GAMES:
            case SOLO_SERIES_SCORE_POINTS:
                goToSoloSeries();
                break;

            case COOP_PLAY_MOVES:
            case COOP_WIN_GAMES:
                goToCoopJoin();
                break;

            case START_SMART_MATCH_GAMES:
                goToRandomGame();
                break;

            default:
        }
    }

    /**
     * Takes the first your-turn game that is neither solo progression nor offline; with none, it
     * opens game creation instead.
     */
    private void goToNextYourTurnGame() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();

        if (activity != null) {
            final List<Game> ytGames = this.gameCenter.getNextYourTurnGames();

            Game nextGame = null;
            for (final Game game : ytGames) {
                if (game.isSoloProgression()) {
                    continue;
                } else if (game.isOfflineGame()) {
                    continue;
                }

                nextGame = game;
                break;
            }

            if (nextGame != null) {
                this.gameNavigatorFactory.create(activity)
                        .execute(nextGame.getGameId());
            } else {
                goToCreateGame();
            }
        }
    }

    private void goToCreateGame() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this.createGameNavigatorFactory.create(activity)
                .execute(null);
        }
    }

    private void goToSoloSeries() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this.soloSeriesNavigatorFactory.create(activity)
                .execute(null);
        }
    }

    private void goToRandomGame() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this.createRandomGameNavigatorFactory.create(activity)
                .execute(GameCreateType.FABSmartMatchButton);
        }
    }

    private void goToCoopJoin() {
        final Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this
                .coopJoinGameNavigatorFactory
                .create(activity)
                .execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
        }
    }

    /**
     * Only the "DailyGoals" id dispatches the drawer auto-slide event; other ids are ignored.
     */
    @Override
    public void onShowPopup(final String id, final Context context) {
        if (id.equals("DailyGoals")) {
            this.eventBus.dispatchEvent(new Event(Event.Type.DAILY_GOALS_DRAWER_AUTO_SLIDE));
        }
    }

    /**
     * WANT_TO_SHOW only for the "DailyGoals" id when daily goals and drawer auto-slide are enabled and
     * the active challenge has at least one goal.
     */
    @Override
    public PopupManager.QueryState onQuery(final String id, final boolean closePopups) {
        PopupManager.QueryState result;
        if (!id.equals("DailyGoals")) {
            result = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        } else {
            if (this.eosConfig.isDailyGoalsEnabled() && this.eosConfig.isDailyGoalsDrawerAutoSlide()) {
                if ((this.activeChallenge != null && this.activeChallenge.getGoals() != null)
                        && (this.activeChallenge.getGoals().size() > 0)) {
                    result = PopupManager.QueryState.WANT_TO_SHOW;
                } else {
                    result = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                }
            } else {
                result = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        }

        return result;
    }

    /**
     * Returns false, so this receiver never asks to be shown immediately.
     */
    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    /**
     * Returns false in every case; showing state is not tracked here.
     */
    @Override
    public boolean isShowingPopup() {
        return false;
    }
}
