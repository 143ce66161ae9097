/*
 * Handles updates to the score-type event challenge and turns them into goal tracking, inline
 * notifications and reward dialogs. Each update goes through processUpdatedEventChallenge: goal
 * completions are handled by processGoalProgress for config version 1.5 and above, or by
 * processLegacyGoalCompletions for older ones. Interval rewards are marked COMPLETED by percent
 * progress, then a single delayed award pass on the executor thread sets their final state and
 * queues dialogs. Dialogs wait in dialogQueue and are shown one at a time by
 * checkForNextRewardDialog. The isRewardAwarding and milestoneRewardPending flags hold back the
 * milestone dialog until an award pass has finished, and lastChallengeState carries the previous
 * update's state forward so completions are only processed after an IN_PROGRESS update.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeRewardType;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * Bound as a singleton, so the flags, the dialog queue, goal progress and lastChallengeState are
 * shared by every update and UI call for the app's lifetime.
 */
@Singleton
public class ScoreEventChallengeManager extends EventChallengeManager<ScoreEventChallengeController> {
    /**
     * The two claimable kinds this manager handles; the list filters received claimables and is
     * also the query used every time claimable items are fetched.
     */
    private static final List<ClaimableItem.ClaimType> claimTypes = new ArrayList<ClaimableItem.ClaimType>() {{
        add(ClaimableItem.ClaimType.SCORE_EVENT);
        add(ClaimableItem.ClaimType.THEME_WORD_GOAL);
    }};
    private static final String logTag2 = ScoreEventChallengeManager.class.getSimpleName();

    private InventoryManager inventoryManager;
    private EventInlineEOSConfig inlineEOSConfig;
    private W2BadgeEOSConfig badgeEOSConfig;
    private MysteryBoxRepository mysteryBoxRepository;
    private Words2InstallTracker installTracker;
    private ClaimableManager claimableManager;
    /**
     * A value of -1 means no baseline has been recorded yet; processGoalProgress records the first
     * unfinished goal's progress without showing anything, and only later increases produce an
     * inline notification.
     */
    private long lastGoalProgress = -1L;
    /**
     * The goal index that lastGoalProgress belongs to; progress notifications are shown only while
     * the goal being processed has this index.
     */
    private int goalIndex = -1;

    /**
     * Set by showRewardDialog when an award pass is running; showDeferredMilestoneReward clears it
     * at the end of that pass and shows the dialog it stood for.
     */
    protected AtomicBoolean milestoneRewardPending;
    /**
     * True from the start of an award pass until awardIntervalRewards finishes or handleAwardError
     * runs; it keeps a second pass from starting while one is running.
     */
    private AtomicBoolean isRewardAwarding;
    /**
     * Once switched to true by compareAndSet, no later type e dialog is queued by
     * awardIntervalRewards or by the theme-word branch of openUnclaimedMysteryBoxes.
     */
    public AtomicBoolean mysteryBoxDialogShown;

    /**
     * Volatile because the award pass on the executor thread reads it while the main thread sets
     * it; while it is non-null canShowRewardDialog returns false and the queue is held.
     */
    private volatile ScoreEventChallengePresenterData currentRewardDialogData;
    /**
     * A thread-safe queue, since entries are added both from the executor thread during an award
     * pass and from the main thread.
     */
    private Queue<ScoreEventChallengePresenterData> dialogQueue;

    /**
     * The challenge state seen on the previous update; both goal processors do nothing unless it
     * is IN_PROGRESS.
     */
    private ChallengeState lastChallengeState;

    /**
     * The goal that getThemeWordCompleteDialogData reads; it is set before a type c or type e
     * dialog is queued for a theme word.
     */
    protected ChallengeGoalController currentGoal;
    /**
     * The goal that getNextThemeWordDialogData reads; processGoalProgress sets it just before
     * queuing the type d dialog.
     */
    protected ChallengeGoalController nextGoal;
    /**
     * The interval value that marks the milestone reward; rewards with this interval get type a
     * dialogs through showActiveRewardDialog instead of type b dialogs from the award pass.
     */
    private static int milestoneInterval = 100;
    /**
     * Orders goals for aggregated inline notifications by their position in the configured inline
     * priority list.
     */
    private Comparator<ChallengeGoalController> goalComparator = (goal1, goal2) -> compareGoalsByInlinePriority(goal1, goal2);

    /**
     * Passes ChallengeType.SCORE and the shared services to the base class, and keeps its own
     * references to the services that only this manager uses.
     */
    @Inject
    public ScoreEventChallengeManager(final Words2Application application, final ChallengeRepository challengeRepository,
                                      final Words2ZoomController zoomController, final EconomyManager economyManager,
                                      final EconomyEOSConfig economyEOSConfig, final EventChallengeConfig config,
                                      final ImageLoaderManager imageLoaderManager, ExceptionLogger exceptionLogger,
                                      final EventChallengeWebViewNavigatorFactory webViewFactory,
                                      final EventRewardDialogNavigatorFactory dialogFactory,
                                      final ChallengeManager challengeManager, final EventBus eventBus,
                                      final EventChallengeTaxonomyHelper helper, final PopupManager popupManager,
                                      final Words2UserCenter userCenter, final ServerTimeProvider serverTimeProvider,
                                      final InventoryManager inventoryManager, final ClaimableManager claimableManager,
                                      final W2BadgeEOSConfig badgeEOSConfig, final MysteryBoxRepository mysteryBoxRepository,
                                      final EventInlineEOSConfig inlineEOSConfig, final Words2InstallTracker installTracker) {
        // The inventory manager is passed to the base class as well as being stored here for the
        // inventory refresh that starts an award pass.
        super(application, challengeRepository, zoomController, economyManager, economyEOSConfig, config, imageLoaderManager,
                exceptionLogger, webViewFactory, dialogFactory, challengeManager, eventBus, helper, popupManager,
                userCenter, serverTimeProvider, inventoryManager, ChallengeType.SCORE);

        this.inventoryManager = inventoryManager;
        this.installTracker = installTracker;
        this.claimableManager = claimableManager;
        this.badgeEOSConfig = badgeEOSConfig;
        this.mysteryBoxRepository = mysteryBoxRepository;
        this.inlineEOSConfig = inlineEOSConfig;
        // All three flags start false, so the first award pass can start and the first theme-word
        // mystery box dialog can be queued.
        this.isRewardAwarding = new AtomicBoolean(false);
        this.milestoneRewardPending = new AtomicBoolean(false);
        this.mysteryBoxDialogShown = new AtomicBoolean(false);
        this.dialogQueue = new LinkedBlockingQueue<>();
        // Starting in INVALID means the first update never processes goal completions, since they
        // require the previous state to be IN_PROGRESS.
        this.lastChallengeState = ChallengeState.INVALID;
    }

    /**
     * Runs after base initialization and subscribes to newly received claimables, filtered to
     * claimTypes and handled on the main thread; errors are dropped by Actions.empty().
     */
    @Override
    protected void onPostInitialize() {
        registerSubscription(claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(claimableItem -> isSupportedClaimable(claimableItem))
                .subscribe(claimableItem -> onClaimableItemReceived(claimableItem), Actions.empty()));
    }

    /**
     * True when the item's claim type is SCORE_EVENT or THEME_WORD_GOAL.
     */
    private static Boolean isSupportedClaimable(final ClaimableItem claimableItem) {
        return claimTypes.contains(claimableItem.claimType());
    }

    /**
     * Opens unclaimed boxes only when a Words2UXActivity is current and not finishing; otherwise a
     * received item causes no action here.
     */
    private void onClaimableItemReceived(final ClaimableItem claimableItem) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof Words2UXActivity) {
            openUnclaimedMysteryBoxes();
        }
    }

    /**
     * Wraps the blank controller in the score-specific controller; the base class uses this to
     * build typed controllers from stored data.
     */
    @Override
    protected ScoreEventChallengeController createTypedChallengeController(@NonNull ChallengeController blankChallengeController) throws InvalidEventChallengeDataException {
        return new ScoreEventChallengeController(blankChallengeController, application, serverTimeProvider);
    }

    /**
     * The order is goals first, then interval rewards, then either an award pass or a progress
     * notification, and lastChallengeState is stored last so that the next update compares against
     * this one.
     */
    @Override
    protected void processUpdatedEventChallenge(@NonNull ScoreEventChallengeController oldChallengeController,
                                                @NonNull ScoreEventChallengeController newChallengeController) {
        String firstAwardableClaimableId = null;
        boolean showProgressInline = false;
        // From version 1.5 goals are handled one at a time and may return the claimable id for a
        // mystery box; older versions may instead ask for a progress notification.
        if (newChallengeController.getConfigVersion() >= 1.5) {
            firstAwardableClaimableId = processGoalProgress(newChallengeController);
        } else {
            showProgressInline = processLegacyGoalCompletions(newChallengeController);
        }

        List<ChallengeIntervalRewardController> intervalRewards = newChallengeController.getScoreChallengeIntervalRewards();
        List<ChallengeIntervalRewardController> rewardsToAward = new ArrayList<>();
        // progress is rounded down to an integer percent, e.g. 18/94 = 19%
        if (!ListUtils.isEmpty(intervalRewards)) {
            // The completion fraction is turned into a whole percent by flooring; for example
            // 0.187 gives 18, so a reward at interval 20 is not reached until the fraction is 0.20
            // or more.
            int currentProgress = (int) Math.floor(newChallengeController.getCompletionPercent(true) * 100);

            for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
                if (intervalReward.getType() == ChallengeRewardType.CLAIMABLE_PACKAGE) {
                    if (currentProgress >= intervalReward.getInterval()) {
                        // Only INVALID or IN_PROGRESS rewards move to COMPLETED, so milestone
                        // tracking runs once per reward and AWARDED or CLAIMED rewards are left
                        // alone.
                        if (intervalReward.getState() == ChallengeIntervalRewardState.INVALID ||
                                intervalReward.getState() == ChallengeIntervalRewardState.IN_PROGRESS) {
                            challengeRepository.setIntervalRewardState(intervalReward, ChallengeIntervalRewardState.COMPLETED);
                            trackMilestoneCompletion(newChallengeController, intervalReward);
                        }
                    }
                    // Rewards already COMPLETED in an earlier update are collected again here,
                    // so an earlier failed pass is retried.
                    if (intervalReward.getState() == ChallengeIntervalRewardState.COMPLETED) {
                        rewardsToAward.add(intervalReward);
                    }
                } else { // other reward types are marked as rewarded right away
                    // Rewards that are not claimable packages are set to AWARDED on every update,
                    // whatever the progress.
                    challengeRepository.setIntervalRewardState(intervalReward, ChallengeIntervalRewardState.AWARDED);
                }
            }
        }

        // An award pass is needed when any reward is COMPLETED or goal processing returned a
        // claimable id; the progress notification is shown only when neither holds.
        if (!ListUtils.isEmpty(rewardsToAward) || !TextUtils.isEmpty(firstAwardableClaimableId)) {
            Log.d(logTag2, "Interval Rewards to be awarded");
            // If a pass is already running, this update starts nothing; its COMPLETED rewards stay
            // COMPLETED and are collected again on a later update.
            if (this.isRewardAwarding.compareAndSet(false, true)) { // only one award pass runs at a time
                // The configured delay is in seconds; for example 1.5 becomes 1500 ms.
                long delayMillis = Math.round(Words2Config.getChallengeClaimableRewardDelay() * 1000);
                // A final copy is needed because the completion lambda captures it.
                String finalFirstAwardableClaimableId = firstAwardableClaimableId;
                // The subscription is delayed by delayMillis, takes only the first emission of the
                // inventory refresh, and awards rewards in the completion callback on the executor
                // thread; an error clears the flag instead.
                inventoryManager.refreshInventoryItems()
                        .take(1) // auto unsubscribes after 1 event emitted
                        .delaySubscription(delayMillis, TimeUnit.MILLISECONDS)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(
                                voidValue -> consumeVoid(voidValue),
                                error -> handleAwardError(error),
                                () -> awardIntervalRewards(rewardsToAward, finalFirstAwardableClaimableId)
                        );
            }
        } else if (showProgressInline) {
            tryDisplayProgressNotif(newChallengeController);
        }

        // Saved after all processing so the next update sees this update's state as the previous
        // one.
        this.lastChallengeState = newChallengeController.getState();
    }

    /**
     * The refresh emits no useful value; all work happens in the completion callback.
     */
    private static void consumeVoid(Void voidValue) {
    }

    /**
     * Clearing the flag lets a later update start a new pass; the rewards keep their COMPLETED
     * state, so they are collected again then.
     */
    private void handleAwardError(Throwable error) {
        exceptionLogger.caughtException(logTag2, error);
        isRewardAwarding.set(false);
    }

    /**
     * Runs on the executor thread. Each reward whose id matches a current claimable's package id
     * becomes AWARDED, and any other becomes CLAIMED; for example, a reward whose id has no
     * claimable is stored as CLAIMED and gets no dialog. Non-milestone AWARDED rewards then get a
     * type b dialog, and the goal-level claimable gets at most one type e dialog.
     */
    private void awardIntervalRewards(List<ChallengeIntervalRewardController> rewardsToAward, String challengeLevelClaimableId) {
        // The claimable lookup is built once for the whole pass rather than once per reward.
        Map<String, ClaimableItem> claimableItems = claimableItemsByPackage();
        for (ChallengeIntervalRewardController rewardToAward : rewardsToAward) {
            ChallengeIntervalRewardState state;
            if (claimableItems.containsKey(rewardToAward.getUniqueIdForRewardType())) {
                state = ChallengeIntervalRewardState.AWARDED;
            } else {
                state = ChallengeIntervalRewardState.CLAIMED;
            }

            challengeRepository.setIntervalRewardState(rewardToAward, state);

            Log.d(logTag2, "Interval Reward: " + rewardToAward.getUniqueIdForRewardType());
            Log.d(logTag2, "Interval Reward State: " + state);

            // The milestone reward gets no dialog here; its dialog comes from
            // showDeferredMilestoneReward or showRewardDialog through showActiveRewardDialog.
            if (state == ChallengeIntervalRewardState.AWARDED && rewardToAward.getInterval() != milestoneInterval) {
                if (!isRewardPendingOrShown(rewardToAward)) {
                    // The lookup cannot miss here, because the AWARDED state was chosen only when
                    // the map contains this id.
                    long claimableId = claimableItems.get(rewardToAward.getUniqueIdForRewardType()).id();
                    enqueueRewardDialog(ScoreEventRewardsDialogType.b, rewardToAward, claimableId);
                    Log.d(logTag2, "Interval Reward Added to Queue: " + rewardToAward.getUniqueIdForRewardType());
                }
            }
        }

        // The key is checked before the flag, so the one-time flag is used up only when the
        // claimable really exists.
        if (claimableItems.containsKey(challengeLevelClaimableId) && mysteryBoxDialogShown.compareAndSet(false, true)) {
            long claimableId = claimableItems.get(challengeLevelClaimableId).id();
            enqueueRewardDialog(ScoreEventRewardsDialogType.e, null, claimableId);
        }

        // The flag is cleared before the pending checks, so a showRewardDialog call made from now
        // on shows the milestone dialog directly instead of deferring it again.
        this.isRewardAwarding.set(false);
        checkForNextRewardDialog();
        showDeferredMilestoneReward();
    }

    /**
     * Compares by equals against the dialog being shown and then against every queued entry, and
     * returns true at the first match.
     */
    private boolean isRewardPendingOrShown(ChallengeIntervalRewardController reward) {
        boolean rewardShown = false;
        if (currentRewardDialogData != null) {
            rewardShown = reward.equals(currentRewardDialogData.rewardController());
        }

        if (!rewardShown) {
            for(ScoreEventChallengePresenterData data : this.dialogQueue) {
                if (reward.equals(data.rewardController())) {
                    return true;
                }
            }
        }
        return rewardShown;
    }

    /**
     * Like isRewardPendingOrShown, but it matches on dialog type instead of on the reward
     * controller.
     */
    private boolean isDialogPendingOrShown(ScoreEventRewardsDialogType dialogType) {
        boolean dialogShown = false;
        if (currentRewardDialogData != null) {
            dialogShown = currentRewardDialogData.dialogType() == dialogType;
        }

        if (!dialogShown) {
            for(ScoreEventChallengePresenterData data : this.dialogQueue) {
                if (data.dialogType() == dialogType) {
                    return true;
                }
            }
        }
        return dialogShown;
    }

    /**
     * Maps each claimable of claimTypes to its packageIdentifier; if two items share an
     * identifier, the later one replaces the earlier.
     */
    private Map<String, ClaimableItem> claimableItemsByPackage() {
        List<ClaimableItem> claimableItems = claimableManager.getClaimableItems(claimTypes, false);
        Map<String, ClaimableItem> claimableItemsById = new HashMap<>();
        for (ClaimableItem item : claimableItems) {
            claimableItemsById.put(item.packageIdentifier(), item);
        }
        return claimableItemsById;
    }

    /**
     * Returns the first interval reward of the active challenge whose interval equals
     * milestoneInterval, or null when there is no active challenge, no interval rewards or no
     * match.
     */
    private ChallengeIntervalRewardController resetState() {
        ChallengeIntervalRewardController reward = null;
        if (getActiveChallenge() != null) {
            List<ChallengeIntervalRewardController> intervalRewards = getActiveChallenge().getScoreChallengeIntervalRewards();
            if (!ListUtils.isEmpty(intervalRewards)) {
                for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
                    if (intervalReward.getInterval() == milestoneInterval) {
                        reward = intervalReward;
                        break;
                    }
                }
            }
        }

        return reward;
    }

    /**
     * Setting this back to null is what lets canShowRewardDialog allow the next queued dialog.
     */
    public void setCurrentRewardDialogData(ScoreEventChallengePresenterData data) {
        this.currentRewardDialogData = data;
    }

    /**
     * Shows at most one queued dialog per call, except that a type c dialog directly followed by a
     * type d dialog shows both without checking canShowRewardDialog again.
     */
    public void checkForNextRewardDialog() {
        Log.d(logTag2, "Check to display a dialog: can show reward dialog: " + canShowRewardDialog() + ", presenter queue empty: " + dialogQueue.isEmpty());
        if (canShowRewardDialog() && !dialogQueue.isEmpty()) {
            ScoreEventChallengePresenterData presenterData = dialogQueue.poll();
            displayRewardDialog(presenterData);
            // a current theme word dialog is directly followed by its next theme word dialog
            ScoreEventChallengePresenterData nextPresenterData = dialogQueue.peek();
            if (presenterData.dialogType() == ScoreEventRewardsDialogType.c
                    && nextPresenterData != null
                    && nextPresenterData.dialogType() == ScoreEventRewardsDialogType.d) {

                displayRewardDialog(dialogQueue.poll());
            }
        }
    }

    public void displayRewardDialog(final ScoreEventChallengePresenterData data) {
    }

    /**
     * Shows the milestone reward dialog that was deferred
     * while interval rewards were being awarded.
     */
    private void showDeferredMilestoneReward() {
        // compareAndSet clears the request and acts on it in one step, so a deferred request is
        // handled only once even if this runs on two threads.
        if (milestoneRewardPending.compareAndSet(true, false)) {
            showActiveRewardDialog();
        }
    }

    /**
     * Does nothing while a type a dialog is queued or showing. The claimable id stays -1 unless
     * the milestone reward exists, is not already pending and has a claimable; with -1, the dialog
     * is queued only if getUncollectedIds reports -1.
     */
    private void showActiveRewardDialog() {
        if (!isDialogPendingOrShown(ScoreEventRewardsDialogType.a)) {
            ChallengeIntervalRewardController milestoneReward = resetState();
            long claimableId = -1;
            if (milestoneReward != null && !isRewardPendingOrShown(milestoneReward)) {
                Map<String, ClaimableItem> claimableItems = claimableItemsByPackage();
                if (claimableItems.containsKey(milestoneReward.getUniqueIdForRewardType())) {
                    claimableId = claimableItems.get(milestoneReward.getUniqueIdForRewardType()).id();
                }
            }
            enqueueRewardDialog(ScoreEventRewardsDialogType.a, milestoneReward, claimableId);
            checkForNextRewardDialog();
        }
    }

    /**
     * The base class's pending-dialog hook simply drains the queue here.
     */
    @Override
    protected void tryToDisplayPendingRewardDialog() {
        checkForNextRewardDialog();
    }

    @Override
    protected void showRewardDialog(@NonNull EventChallengeController eventChallenge) {
        if (!isRewardAwarding.get()) {
            showActiveRewardDialog();
        } else {
            milestoneRewardPending.set(true);
        }
    }

    /**
     * A dialog may open only when the UI can be shown, no reward dialog is current and no inline
     * notification is active.
     */
    private boolean canShowRewardDialog() {
        return canShowUI() && currentRewardDialogData == null && activeNotificationCount == 0;
    }

    /**
     * The first THEME_WORD_GOAL item with an active challenge queues a type e dialog for the
     * latest finished goal. Every other item, including later theme-word items, is matched to an
     * interval reward by package id and queued as type a for the milestone or type b otherwise.
     * Returns true whenever the queue is non-empty afterwards, even if its entries were queued
     * earlier.
     */
    @Override
    @UiThread
    public boolean openUnclaimedMysteryBoxes() {
        List<ClaimableItem> claimableItems = claimableManager.getClaimableItems(claimTypes, false);

        for (ClaimableItem claimableItem : claimableItems) {
            if (claimableItem.claimType() == ClaimableItem.ClaimType.THEME_WORD_GOAL && getActiveChallenge() != null
                    && mysteryBoxDialogShown.compareAndSet(false, true)) {
                List<ChallengeGoalController> goals = getActiveChallenge().getGoals();
                // The search runs from the last goal backwards, so currentGoal becomes the latest
                // goal that is COMPLETED or NEWLY_COMPLETED. If no goal matches, nothing is queued, but the flag stays
                // set.
                for (int i = goals.size() - 1; i >= 0; i--) {
                    if (goals.get(i).getState() == ChallengeGoalState.COMPLETED
                            || goals.get(i).getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                        currentGoal = goals.get(i);
                        enqueueRewardDialog(ScoreEventRewardsDialogType.e, null, claimableItem.id());
                        break;
                    }
                }
            } else {
                // Rewards already showing or queued are skipped, so repeated calls do not add
                // duplicates.
                ChallengeIntervalRewardController reward = findRewardForClaimable(claimableItem);
                if (reward != null && !isRewardPendingOrShown(reward)) {
                    enqueueRewardDialog(reward.getInterval() == milestoneInterval ? ScoreEventRewardsDialogType.a : ScoreEventRewardsDialogType.b,
                            reward, claimableItem.id());
                }
            }
        }

        // The queue is drained only once all items have been queued, so type a and type b dialogs
        // from one call are shown in queue order.
        if (!dialogQueue.isEmpty()) {
            checkForNextRewardDialog();
            return true;
        }
        return false;
    }

    /**
     * Returns the first interval reward whose id equals the item's package identifier, or null;
     * each reward id must be non-null because equals is called on it.
     */
    private ChallengeIntervalRewardController findRewardForClaimable(ClaimableItem item) {
        if (getActiveChallenge() != null) {
            List<ChallengeIntervalRewardController> intervalRewards = getActiveChallenge().getScoreChallengeIntervalRewards();
            if (!ListUtils.isEmpty(intervalRewards)) {
                for (ChallengeIntervalRewardController intervalReward : intervalRewards) {
                    String rewardId = intervalReward.getUniqueIdForRewardType();
                    if (rewardId.equals(item.packageIdentifier())) {
                        return intervalReward;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Public pass-through to the repository for callers outside this manager.
     */
    public void setIntervalRewardState(ChallengeIntervalRewardController reward, ChallengeIntervalRewardState newState) {
        challengeRepository.setIntervalRewardState(reward, newState);
    }

    /**
     * The cooldown is the configured value times 1000 when the master switch is on and the value
     * is positive, for example 3600 giving 3,600,000; otherwise it is 6 hours, which is
     * 21,600,000.
     */
    protected void tryDisplayProgressNotif(@NonNull final ScoreEventChallengeController challenge) {
        final long lastNotifSeconds = challengeRepository.getLastProgressNotifTimestamp(challenge.getChallenge());
        int progressInlineCooldown = inlineEOSConfig.getProgressInlineCooldown();

        // Use the configured cooldown period when it is valid
        // Cooldown defaults to 6 hrs if client default is used
        long cooldownMillis = (inlineEOSConfig.isMasterOn() && progressInlineCooldown > 0) ?
                progressInlineCooldown * 1000L : 6 * 60 * 60 * 1000L;

        // The stored timestamp is updated only after a display, so while the cooldown has not
        // passed, updates show nothing.
        if (serverTimeProvider.getClientServerAdjustedTime() - lastNotifSeconds > cooldownMillis) {
            Map<String, String> substitutions = new HashMap<>();
            substitutions.put("{current_score}", Long.toString(challenge.getWinCondition().getCurrentScore()));
            substitutions.put("{target_score}", Long.toString(challenge.getWinCondition().getScoreToWin()));
            // The {current_score} and {target_score} placeholders in the configured title and
            // subtitle are replaced with the win condition's current score and score to win.
            String title = performStringSubstitions(challenge.getProgressInlineNotificationTitle(), substitutions);
            String subtitle = performStringSubstitions(challenge.getProgressInlineNotificationSubtitle(), substitutions);
            // The badge image is used first; the widget image is used when the badge feature is
            // off, the challenge has no badge or the URL is empty.
            String image = getBadgeImageUrl();
            if (TextUtils.isEmpty(image)) {
                image = challenge.getWidgetImageUrl();
            }

            // The first callback tracks that the notification was shown; the second opens the
            // event web view and tracks the click.
            displayInlineNotification(title, subtitle, image, () -> trackProgressNotifDisplayed(challenge), () -> onProgressNotifClicked(challenge));
            challengeRepository.storeLastProgressNotifTimestamp(challenge.getChallenge(), serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    private void trackProgressNotifDisplayed(@NonNull final ScoreEventChallengeController challenge) {
        taxonomyHelper.trackProgressInlineNotifDisplayed(challenge.getName(), challenge.getWinCondition().getCurrentScore(), challenge.getWinCondition().getScoreToWin());
    }

    private void onProgressNotifClicked(@NonNull final ScoreEventChallengeController challenge) {
        displayEventChallengeWebView();
        taxonomyHelper.trackProgressInlineNotifClicked(challenge.getName(), challenge.getWinCondition().getCurrentScore(), challenge.getWinCondition().getScoreToWin());
    }

    /**
     * The local goalIndex hides the field: it is the goal's index for version 1.5 and above, and
     * the goal's completion count for older versions.
     */
    protected void trackGoalCompletion(@NonNull final ScoreEventChallengeController challenge, @NonNull final ChallengeGoalController goal) {
        String name = challenge.getName();
        String type = goal.getType().getServerKey();
        long score = challenge.getWinCondition().getCurrentScore();
        long goalIndex = (challenge.getConfigVersion() >= 1.5) ? goal.getIndex() : goal.getNumTimesCompleted();
        long complScore = goal.getCompletionScore();
        boolean isRepeatable = goal.isRepeatable();
        taxonomyHelper.trackGoalComplete(name, type, goalIndex, score, complScore, isRepeatable);
    }

    /**
     * The required score is the interval's share of the score to win, rounded; for example
     * interval 25 with a score to win of 1000 gives 250.
     */
    protected void trackMilestoneCompletion(@NonNull final ScoreEventChallengeController challenge, @NonNull final ChallengeIntervalRewardController reward) {
        String challengeId = challenge.getName();
        int milestoneIndex = reward.getInterval();
        long currentScore = challenge.getWinCondition().getCurrentScore();
        long milestoneRequirementScore = Math.round((milestoneIndex / 100f) * challenge.getWinCondition().getScoreToWin());
        String rewardId = reward.getUniqueIdForRewardType();
        taxonomyHelper.trackMilestoneComplete(challengeId, milestoneIndex, milestoneRequirementScore, currentScore, rewardId);

        // The reward's position comes from the first reward with the same interval; position 0
        // triggers the first-milestone install event and position 2 the third-milestone one.
        List<ChallengeIntervalRewardController> intervalRewards = challenge.getScoreChallengeIntervalRewards();
        for (int i = 0; i < intervalRewards.size(); i++) {
            if (intervalRewards.get(i).getInterval() == reward.getInterval()) {
                if (i == 0) {
                    installTracker.trackEventMilestone1Completed();
                } else if (i == 2) {
                    installTracker.trackEventMilestone3Completed();
                }
                break;
            }
        }
    }

    /**
     * Dialog types a, b and e are queued only when the mystery box repository lists the claimable
     * id as uncollected; every other type is always queued.
     */
    private void enqueueRewardDialog(ScoreEventRewardsDialogType dialogType,
                                     ChallengeIntervalRewardController rewardController, long claimableId) {
        boolean canQueue;
        switch (dialogType) {
            case a:
            case b:
            case e:
                Set<Long> ids = new HashSet<Long>() {{
                    add(claimableId);
                }};
                Set<Long> cursor = mysteryBoxRepository.getUncollectedIds(ids);
                canQueue = cursor.contains(claimableId);
                break;
            default:
                canQueue = true;
                break;
        }

        if (canQueue) {
            ScoreEventChallengePresenterData presenterData = createPresenterData(dialogType, rewardController, claimableId);
            dialogQueue.add(presenterData);
        }
    }

    /**
     * The challenge id is null without an active challenge, and the milestone index is null
     * without a reward; for example interval 50 gives "50".
     */
    private ScoreEventChallengePresenterData createPresenterData(ScoreEventRewardsDialogType dialogType,
                                                                 ChallengeIntervalRewardController rewardController, long claimableId) {
        String challengeId = (getActiveChallenge() != null) ? getActiveChallenge().getName() : null;
        String milestoneIndex = (rewardController != null) ? Integer.toString(rewardController.getInterval()) : null;

        return ScoreEventChallengePresenterData.create(dialogType, rewardController, claimableId, challengeId, milestoneIndex);
    }

    private String getBadgeImageUrl() {
        final ScoreEventChallengeController challenge = getActiveChallenge();
        String imageUrl = null;
        if (badgeEOSConfig.isFeatureEnabled() && challenge != null && challenge.getBadge() != null) {
            imageUrl = W2BadgeUtils.getImageUrl(challenge.getBadge(), challenge.usingSponsoredContent());
        }

        return imageUrl;
    }

    /**
     * Types are ranked by their index in the priority list, and types missing from it rank last.
     * For example, with list [x, y], x before y gives -1, y before an unlisted z gives -1, and two
     * unlisted types give 0; an empty list makes all goals equal.
     */
    private int compareGoalsByInlinePriority(ChallengeGoalController goal1, ChallengeGoalController goal2) {
        List<String> inlinePriorityList = inlineEOSConfig.getInlinePriorityList();
        if (!ListUtils.isEmpty(inlinePriorityList)) {
            String type1 = goal1.getType().getServerKey();
            String type2 = goal2.getType().getServerKey();
            int index1 = inlinePriorityList.indexOf(type1);
            int index2 = inlinePriorityList.indexOf(type2);
            if (index1 == index2) {             // equal
                return 0;
            } else if (index1 == -1) {          // non-priority type listed after all other types
                return 1;
            } else if (index2 == -1) {
                return -1;
            } else if (index1 < index2) {       // type priority found
                return -1;
            } else {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns true when at least one NEWLY_COMPLETED goal was found, which asks the caller for a
     * progress notification. Each such goal is stored as COMPLETED and tracked, so it is counted
     * only once.
     */
    private boolean processLegacyGoalCompletions(@NonNull final ScoreEventChallengeController challenge) {
        boolean showProgress = false;
        List<ChallengeGoalController> completedGoals = new ArrayList<>();
        long totalCompletionScore = 0;

        // Completions are only processed when the previous update was IN_PROGRESS.
        if (this.lastChallengeState == ChallengeState.IN_PROGRESS) {
            for (ChallengeGoalController goal : challenge.getGoals()) {
                if (goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                    totalCompletionScore += goal.getCompletionScore();
                    completedGoals.add(goal);
                    challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED); // Update stored state
                    trackGoalCompletion(challenge, goal);

                    showProgress = true;
                }
            }
        }

        List<String> inlinePriorityList = inlineEOSConfig.getInlinePriorityList();
        // Aggregation needs the master switch on, a non-empty priority list and more than one
        // completed goal; for example, three goals worth 50, 30 and 20 give one notification with
        // score 100 for the top-priority goal and a suffix counting 2 other goals.
        boolean aggregateGoals = inlineEOSConfig.isMasterOn() && !ListUtils.isEmpty(inlinePriorityList) && (completedGoals.size() > 1);
        if (aggregateGoals) {
            Map<String, String> substitutions = new HashMap<>();
            substitutions.put("{score_earned}", Long.toString(totalCompletionScore));
            Collections.sort(completedGoals, goalComparator);
            ChallengeGoalController goal = completedGoals.remove(0);
            int goalCount = completedGoals.size(); // number of remaining completed goals
            String titleSuffix = application.getResources().getQuantityString(R.plurals.event_inline_aggregation_title_suffix, goalCount, goalCount);
            displayGoalCompletionInlineNotif(goal, substitutions, getBadgeImageUrl(), titleSuffix);
        } else { // if aggregation is off, don't sort completed goals by priority
            for (ChallengeGoalController goal : completedGoals) {
                Map<String, String> substitutions = new HashMap<>();
                substitutions.put("{score_earned}", Long.toString(goal.getCompletionScore()));
                displayGoalCompletionInlineNotif(goal, substitutions, getBadgeImageUrl(), null);
            }
        }

        return showProgress;
    }

    /**
     * Walks the goals in order, skips those already COMPLETED and acts on the first goal that is
     * not. Returns that goal's first claimable id when it has just been completed, or null
     * otherwise.
     */
    private String processGoalProgress(@NonNull final ScoreEventChallengeController challenge) {
        String firstAwardableClaimableId = null;

        if (this.lastChallengeState == ChallengeState.IN_PROGRESS) {
            List<ChallengeGoalController> goals = challenge.getGoals();
            for (int i = 0; i < goals.size(); i++) {
                ChallengeGoalController goal = goals.get(i);

                if (goal.getState() != ChallengeGoalState.COMPLETED) {
                    // Only the last goal in a run of consecutive completed goals gets dialogs and
                    // tracking; earlier ones are marked done silently. For example, if goals 0 and
                    // 1 are both NEWLY_COMPLETED, goal 0 is stored as COMPLETED here and goal 1 is handled
                    // below.
                    if (isNextGoalCompleted(goals, i)) { // the next goal is completed too; only mark this one as done
                        challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED); // update stored state without any ui change
                        continue;
                    }

                    if (goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                        challengeRepository.setGoalState(goal, ChallengeGoalState.COMPLETED); // update stored state
                        trackGoalCompletion(challenge, goal);
                        // The next goal is chosen from the goal's own index; for example index 2
                        // of 5 goals gives 3 and queues the c and d dialogs, while index 4 gives
                        // 5, so lastGoalProgress becomes 0 and no dialogs are queued.
                        int indexOfNextGoal = goal.getIndex() + 1;
                        boolean goalsRemaining = goals.size() > indexOfNextGoal;
                        goalIndex = indexOfNextGoal;
                        lastGoalProgress = goalsRemaining ? goals.get(goalIndex).getCurrentProgress() : 0;
                        firstAwardableClaimableId = goal.getFirstClaimableIdFromRewardsData();
                        currentGoal = goal;

                        if (goalsRemaining) {
                            enqueueRewardDialog(ScoreEventRewardsDialogType.c, null, -1);
                            nextGoal = goals.get(indexOfNextGoal);
                            enqueueRewardDialog(ScoreEventRewardsDialogType.d, null, -1);
                            checkForNextRewardDialog();
                        }

                        break; // processing stops at the completed goal
                    } else if (lastGoalProgress == -1) { // no progress recorded yet, initialize the goal progression meter
                        goalIndex = goal.getIndex();
                        lastGoalProgress = goal.getCurrentProgress();
                        break; // nothing to compare against yet
                    }

                    // show incremental progress on the current goal as an inline notification
                    Map<String, Object> attemptMeta = goal.getAttemptMeta();
                    // A notification needs both meta entries, the same goal that the baseline
                    // tracks, and a real increase; for example baseline 2 and current progress 3
                    // shows one and moves the baseline to 3.
                    if (attemptMeta.get("current_progress") != null && attemptMeta.get("current_word") != null && goalIndex == goal.getIndex() && lastGoalProgress < goal.getCurrentProgress()) {

                        lastGoalProgress = goal.getCurrentProgress();

                        Map<String, String> substitutions = new HashMap<>();
                        substitutions.put("{current_score}", Long.toString(goal.getCurrentProgress()));
                        substitutions.put("{target_score}", Long.toString(goal.getTargetProgress()));
                        Set<Integer> capitalLetterLocations = new HashSet<>();
                        String json = attemptMeta.get("current_progress").toString();

                        // Each position of '_' in the current_progress text goes into the
                        // letter-position set passed to the notification.
                        for (int j = 0; j < json.length(); j++) {
                            if (json.charAt(j) == '_') {
                                capitalLetterLocations.add(j);
                            }
                        }

                        String word = attemptMeta.get("current_word").toString();
                        displayGoalCompletionInlineNotif(goal, substitutions, challenge.getDooberImageUrl(), null, word,
                                capitalLetterLocations);
                    }
                    // Processing always stops at the first unfinished goal, whether or not a
                    // notification was shown.
                    break; // only the first unfinished goal is processed
                }
            }
        }

        return firstAwardableClaimableId;
    }

    // Determine if the next challenge goal is completed
    private boolean isNextGoalCompleted(List<ChallengeGoalController> goals, int currentIndex) {
        return currentIndex < goals.size() -1 && goals.get(currentIndex + 1).getState() == ChallengeGoalState.NEWLY_COMPLETED;
    }

    /**
     * currentGoal must have been set, by processGoalProgress or openUnclaimedMysteryBoxes, before
     * this is called. The mystery box subtitle is added only when currentGoal is the challenge's
     * last goal, and the default doober name is used when there is no active challenge.
     */
    public ScoreEventChallengeDialogData getThemeWordCompleteDialogData(Context context) {
        ScoreEventChallengeDialogData data;
        ScoreEventChallengeController challengeController = getActiveChallenge();
        long points = currentGoal.getCompletionScore();
        String dooberName = (challengeController != null) ? challengeController.getDooberName(points) : context.getString(R.string.doobers_display_name);
        String mysteryBoxMessage = null;

        if (challengeController != null && currentGoal.getIndex() == challengeController.getGoals().size() - 1) {
            mysteryBoxMessage = context.getString(R.string.theme_word_mystery_box_subtitle);
        }

        data = ScoreEventChallengeDialogData.builder()
                .title(context.getString(R.string.theme_word_complete_title))
                .subtitle(context.getString(R.string.theme_word_complete_subtitle))
                .message(context.getString(R.string.theme_word_complete_message, points, dooberName))
                .wordTiles(currentGoal.getSubtype())
                .score(points)
                .mysteryBoxSubtitleOverride(mysteryBoxMessage)
                .build();
        return data;
    }

    /**
     * nextGoal must have been set by processGoalProgress before this is called; the word tiles are
     * shown faded and the goal index is passed to the dialog.
     */
    public ScoreEventChallengeDialogData getNextThemeWordDialogData(Context context) {
        ScoreEventChallengeDialogData data;
        long points = nextGoal.getCompletionScore();
        String dooberName = (getActiveChallenge() != null) ? getActiveChallenge().getDooberName(points) : context.getString(R.string.doobers_display_name);

        data = ScoreEventChallengeDialogData.builder()
                .title(context.getString(R.string.next_theme_word_title))
                .message(context.getString(R.string.next_theme_word_message, points, dooberName))
                .wordTiles(nextGoal.getSubtype())
                .areWordTilesFaded(true)
                .buttonText(context.getString(R.string.next_theme_word_button_text))
                .progressButtonText(context.getString(R.string.next_theme_word_progress_button_text))
                .goalIndex(nextGoal.getIndex())
                .build();

        return data;
    }
}
