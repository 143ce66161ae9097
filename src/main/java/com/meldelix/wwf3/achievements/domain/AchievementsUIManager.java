/*
 * Turns achievement events into popups and badge counts. When initialize runs with the UI enabled,
 * it registers for surfacing and dialog events and subscribes, on the executor scheduler, to the
 * manager's level-up and claimable streams. A new claimable first has any surplus beyond the popup
 * limit claimed in the background. It is then queued as a completed dialog if the surfacing window
 * is open and the gameboard is showing, and otherwise recorded as missed. A claimed level-up
 * builds one pending container that shows its dialog only for a level higher than any shown
 * before. A Timer task clears the window flag after the configured seconds, and logout stops
 * pending work.
 */
package com.meldelix.wwf3.achievements.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class AchievementsUIManager implements EventBus.IEventHandler {

    private AchievementsManager achievementsManager;
    private PopupManager popupManager;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private AdsManager adsManager;
    private AchievementCompletedFtueNavigatorFactory completedFtueNavigatorFactory;
    private GetAchievementWithTiersUseCase getTiersUseCase;
    private SetHasSeenAchievementCompletedFtueUseCase setHasSeenFtueUseCase;
    private Words2Application words2Application;
    private AchievementsEOSConfig eosConfig;
    /**
     * The most recently built level-up popup; it is replaced on each claimed level-up and returned
     * by getPendingLevelUpContainer until it has shown.
     */
    private PopupManager.PresentAfterPopupsContainer levelUpContainer;
    /**
     * Reset to false whenever a new container is built, and set to true only when that container
     * actually displays its dialog.
     */
    private boolean levelUpShown = false;
    /**
     * Highest level whose dialog has been displayed, starting at 0; a container for a level at or
     * below this value shows nothing.
     */
    private long highestLevelShown = 0;
    /**
     * Pushed to the RN bridge and the event bus through setMapBadgeCount; it goes up by one for
     * each claimed level-up and down by one when a level-up dialog shows.
     */
    private int mapBadgeCount;

    private Subscription levelUpSubscription;
    private Subscription claimableSubscription;

    /**
     * Set by the surfacing start and restart events and cleared only by SurfacingWindowTask;
     * presentOrTrackClaimable reads it.
     */
    private boolean inSurfacingWindow;
    /**
     * Created only in initialize when the UI is enabled, so scheduleSurfacingTask depends on
     * initialize having run first.
     */
    private Timer timer;
    private SurfacingWindowTask surfacingTask;
    /**
     * Holds the tier-loading subscriptions so that logout can clear them.
     */
    private CompositeSubscription subscriptions;

    private W3AchievementsRNBridge rnBridge;

    private AchievementLevelupDialogNavigatorFactory levelUpDialogNavigatorFactory;

    private AchievementTaxonomyHelper taxonomyHelper;

    @Inject
    public AchievementsUIManager(AchievementsManager achievementsManager, PopupManager popupManager, GetAchievementWithTiersUseCase getTiersUseCase,
                                 AchievementCompletedFtueNavigatorFactory completedFtueNavigatorFactory,
                                 SetHasSeenAchievementCompletedFtueUseCase setHasSeenFtueUseCase,
                                 EventBus eventBus,
                                 AchievementLevelupDialogNavigatorFactory levelUpDialogNavigatorFactory, ExceptionLogger exceptionLogger,
                                 AdsManager adsManager, Words2Application words2Application, AchievementTaxonomyHelper taxonomyHelper,
                                 AchievementsEOSConfig eosConfig) {
        this.achievementsManager = achievementsManager;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.levelUpDialogNavigatorFactory = levelUpDialogNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
        this.adsManager = adsManager;
        this.completedFtueNavigatorFactory = completedFtueNavigatorFactory;
        this.getTiersUseCase = getTiersUseCase;
        this.setHasSeenFtueUseCase = setHasSeenFtueUseCase;
        this.words2Application = words2Application;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * When the EOS config has the UI disabled this does nothing, which leaves the bridge, timer,
     * event registrations and stream subscriptions unset.
     */
    public void initialize() {
        if (eosConfig.isUiEnabled()) {
            // Set up the react bridge
            rnBridge = W3ComponentProvider.get().provideAchievementsRNBridge();
            timer = new Timer();
            eventBus.registerEvent(Event.Type.ACHIEVEMENTS_SURFACING_STARTED, this);
            eventBus.registerEvent(Event.Type.ACHIEVEMENTS_SURFACING_RESTARTED, this);
            eventBus.registerEvent(Event.Type.SURFACING_TIMER_RESET, this);
            eventBus.registerEvent(Event.Type.SURFACING_TIMER_RESTARTED, this);
            eventBus.registerEvent(Event.Type.ACHIEVEMENT_COMPLETED_DIALOG_DEQUEUED, this);
            eventBus.registerEvent(Event.Type.ACHIEVEMENT_COMPLETED_DIALOG_DISCARDED, this);
            eventBus.registerEvent(Event.Type.ACHIEVEMENT_OVERFLOW_CHECK, this);

            subscribeToLevelUps();
            subscribeToClaimables();
        }
    }

    private void subscribeToLevelUps() {
        // Errors from the stream go to an empty handler, which ends the subscription without any
        // logging.
        levelUpSubscription = achievementsManager.getLevelUpObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleLevelUp, Actions.empty());
    }

    private void handleLevelUp(ClaimableClaimResult.LevelUp levelUp) {
        // Null emissions are ignored.
        if (levelUp != null) {
            claimLevelUp(levelUp);
        }
    }

    private void subscribeToClaimables() {
        claimableSubscription = achievementsManager.getClaimableObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onClaimableAdded, Actions.empty());
    }

    private void onClaimableAdded(ClaimableItem claimableItem) {
        // Overflow is claimed before the new item is handled, so pending completes are trimmed to
        // the popup limit first.
        claimOverflowAchievements();
        presentOrTrackClaimable(claimableItem);
    }

    @Override
    public void onEventDispatched(Event event) {

        // Start and restart both reopen the window. Timer reset and restart only reschedule the
        // closing task and do not set the flag. A dequeued or discarded completed dialog releases
        // the popup manager's matching queued container.
        switch (event.getEventType()) {
            case ACHIEVEMENTS_SURFACING_STARTED:
            case ACHIEVEMENTS_SURFACING_RESTARTED:
                startSurfacingWindow();
                break;
            case SURFACING_TIMER_RESET:
            case SURFACING_TIMER_RESTARTED:
                scheduleSurfacingTask();
                break;
            case ACHIEVEMENT_COMPLETED_DIALOG_DEQUEUED:
            case ACHIEVEMENT_COMPLETED_DIALOG_DISCARDED:
                popupManager.dequeuePresentAfterPopupContainerForAchievementCompletedDialog();
                break;
            case ACHIEVEMENT_OVERFLOW_CHECK:
                claimOverflowAchievements();
                break;
            default:
                break;
        }
    }

    /**
     * While ads should show, any pending close task is cancelled and none is scheduled, so the
     * window stays open until a later timer event schedules one.
     */
    private void startSurfacingWindow() {
        inSurfacingWindow = true;
        if (shouldShowAds()) {
            cancelSurfacingTask();
        } else {
            scheduleSurfacingTask();
        }
    }

    private boolean shouldShowAds() {
        return adsManager.shouldShowAds();
    }

    private void cancelSurfacingTask() {
        if (surfacingTask != null) {
            surfacingTask.cancel();
        }
    }

    /**
     * Cancelling first leaves only the newest close pending. A fresh task is needed each time
     * because a TimerTask can be scheduled only once. Example: with 30 configured seconds, the
     * flag clears 30000 ms after the last reset.
     */
    private void scheduleSurfacingTask() {
        cancelSurfacingTask();

        // Close the surfacing window once the configured time has passed
        surfacingTask = new SurfacingWindowTask();
        timer.schedule(surfacingTask,
                TimeUnit.SECONDS.toMillis(
                        Words2Config.getAchievementsSurfacingWindowSeconds()));
    }

    /**
     * The badge count is refreshed for every claimable, whether or not it is shown. A popup
     * appears only when the window is open and the user is on the gameboard; otherwise the missed
     * message is tracked.
     */
    private synchronized void presentOrTrackClaimable(ClaimableItem item) {
        achievementsManager.updateListBadgeCount();
        if (inSurfacingWindow && words2Application.isOnGameboard()) {
            presentClaimablePopup(item);
        } else {
            taxonomyHelper.trackMissedZoomMessage(item.achievementId(), item.achievementIndex());
        }
    }

    private void presentClaimablePopup(ClaimableItem claimableItem) {
        // Unsuppress popups unless ads are being shown
        if (!shouldShowAds()) {
            popupManager.unsuppressPopups();
        }

        popupManager.presentAfterPopups(createAchievementCompletePopup(claimableItem, null));
    }

    /**
     * Builds at most the configured popup limit of containers, taking items in the order the
     * manager returns them. Example: 5 claimables with a limit of 3 give containers for the first
     * 3. Every container gets the same callback, and a non-null callback marks the claim as coming
     * from a notification in claimAchievementComplete.
     */
    List<PopupManager.PresentAfterPopupsContainer> createAchievementCompletePopups(BaseDialogPresenter.DialogResultCallback<Void> callback) {
        List<ClaimableItem> items = achievementsManager.getAchievementCompleteClaimables();
        List<PopupManager.PresentAfterPopupsContainer> containers = new ArrayList<>();
        long maxPopups = Math.min(items.size(), Words2Config.getAchievementsCompletedPopupLimit());
        for (int i = 0; i < maxPopups; i++) {
            containers.add(createAchievementCompletePopup(items.get(i), callback));
        }
        return containers;
    }

    /**
     * Nothing is loaded until the popup manager calls onShow; only then are the tiers fetched and
     * the claim made.
     */
    private PopupManager.PresentAfterPopupsContainer createAchievementCompletePopup(ClaimableItem item,
                                                                                    BaseDialogPresenter.DialogResultCallback<Void> callback) {
        return new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                loadTiersAndShowCompleteDialog(item, callback);
            }

            @Override
            public String getDebugName() {
                return "AchievementCompleted";
            }
        };
    }

    /**
     * The level is captured in the closure. onShow acts only when that level exceeds
     * highestLevelShown, so a container for an already shown level does nothing and leaves
     * levelUpShown false.
     */
    private void buildLevelUpContainer(long level) {
        final AchievementLevelupDialogPresenterData data =
                AchievementLevelupDialogPresenterData.builder()
                        .newLevel(level)
                        .build();
        this.levelUpShown = false;
        this.levelUpContainer = new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                if (highestLevelShown < level) {
                    levelUpDialogNavigatorFactory.create(words2Application.getCurrentActivity()).execute(data);
                    highestLevelShown = level;
                    levelUpShown = true;
                    Words2Callbacks.onLevelUp();
                    // Undoes the increment made in presentLevelUpPopup once the dialog has shown.
                    setMapBadgeCount(--mapBadgeCount);
                }
            }

            @Override
            public String getDebugName() {
                return "LevelUpDialog";
            }
        };
    }

    /**
     * Returns null when no level-up has been claimed yet or when the latest one has already shown.
     */
    public PopupManager.PresentAfterPopupsContainer getPendingLevelUpContainer() {
        if (levelUpContainer == null || levelUpShown) {
            return null;
        } else {
            return levelUpContainer;
        }
    }

    private void loadTiersAndShowCompleteDialog(ClaimableItem item, BaseDialogPresenter.DialogResultCallback<Void> callback) {
        // The achievement id is widened to long for the use case. Errors go to the exception
        // logger, and the subscription is kept for logout.
        subscriptions.add(getTiersUseCase.execute((long) item.achievementId(), (awt) -> onTiersLoaded(item, callback, awt), this::logException));
    }

    private void onTiersLoaded(ClaimableItem item,
                               BaseDialogPresenter.DialogResultCallback<Void> callback,
                               AchievementWithTiers awt) {
        claimAchievementComplete(awt, item, callback);
        achievementsManager.updateListBadgeCount();
    }

    private void logException(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    private void claimAchievementComplete(AchievementWithTiers achievementWithTiers,
                                          ClaimableItem claimableItem,
                                          BaseDialogPresenter.DialogResultCallback<Void> callback) {
        // Example: if the stored day start is yesterday's first second, today's value is larger,
        // so the stored value moves to today and the count resets to 0 before it is read.
        long first_second_today = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();
        long last_first_second = achievementsManager.getFirstSecondOfTheDay();
        int claimsToday;

        boolean fromNotification = callback != null;

        // The daily counter resets only on the first claim of a new day, and only then is the
        // stored day start moved forward.
        if (first_second_today > last_first_second) {
            achievementsManager.setFirstSecondOfTheDay(first_second_today);
            achievementsManager.setAchievementCompleteDialogSeenToday(0);
        }
        claimsToday = achievementsManager.getAchievementCompleteDialogSeenToday();
        // The condition groups as tiers loaded and (under the daily cap or from a notification). A
        // notification claim therefore passes even when the cap is reached.
        if (achievementWithTiers != null && (claimsToday < eosConfig.getCompletionDialogCap()
                || fromNotification)) {
            // achievementIndex is treated as one-based here, so an index of 1 reads the first
            // tier.
            int tierFrameIndex = claimableItem.achievementIndex() - 1;
            Tier tier = achievementWithTiers.tiers().get(tierFrameIndex);
            // A tier with a null or zero cumulative target is not claimed; progress is fetched
            // again instead, and no dialog shows.
            if (tier.cumulativeTargetScore() != null && tier.cumulativeTargetScore() != 0) {
                achievementsManager.claimAchievementComplete(claimableItem.id())
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(safedkAndroidSchedulersMainThread())
                        .subscribe(extendedClaimResult -> onAchievementClaimed(fromNotification, claimsToday,
                                achievementWithTiers, claimableItem, callback, extendedClaimResult),
                                e -> onClaimAchievementError(achievementWithTiers, claimableItem, e)
                        );
            } else {
                achievementsManager.fetchAchievementProgress();
            }
        }
    }

    private void onAchievementClaimed(boolean fromNotification, int claimsToday,
                                      AchievementWithTiers achievementWithTiers, ClaimableItem claimableItem,
                                      BaseDialogPresenter.DialogResultCallback callback, ExtendedClaimResult extendedClaimResult) {
        // Only claims shown without a callback count toward the daily cap. claimsToday was read
        // before the claim, so the stored count becomes that value plus one.
        if (!fromNotification) {
            achievementsManager.setAchievementCompleteDialogSeenToday(claimsToday + 1);
        }
        showAchievementCompleteDialog(achievementWithTiers, claimableItem.achievementIndex(), callback);
    }

    private void onClaimAchievementError(AchievementWithTiers achievementWithTiers, ClaimableItem claimableItem, Throwable e) {
        // Reports the single achievement id and claimable id under the completed-dialog context,
        // then logs the exception; no dialog is shown.
        taxonomyHelper.trackClaimAchievementError(
                Collections.singletonList(achievementWithTiers.achievement().id()),
                Collections.singletonList(claimableItem.id()),
                AchievementTaxonomyHelper.ClaimAchievementContext.COMPLETED_DIALOG,
                e.toString());
        exceptionLogger.caughtException(e);
    }

    /**
     * Receives the claimable's achievementIndex as passed by onAchievementClaimed, and uses it for
     * the description, title, frame and XP reward.
     */
    private void showAchievementCompleteDialog(AchievementWithTiers achievementWithTiers, int tierFrameIndex,
                                               BaseDialogPresenter.DialogResultCallback<Void> callback) {
        boolean isFtue = !achievementsManager.getAchievementsCompletedFTUESeen();
        AchievementCompleteDialogPresenterData dialogPresenterData =
                AchievementCompleteDialogPresenterData.builder()
                        .description(achievementWithTiers.getLocalizedDescription(tierFrameIndex))
                        .achievementCategory(achievementWithTiers.achievement().category())
                        .title(achievementWithTiers.getTitle(tierFrameIndex))
                        .imageSrc(achievementWithTiers.getImage())
                        .tierFrameIndex(tierFrameIndex)
                        .xpReward(achievementWithTiers.getXpReward(tierFrameIndex))
                        .isFtue(isFtue)
                        .callback(callback)
                        .build();
        // The FTUE-seen flag is set as soon as the first FTUE dialog is built, so later
        // completions get the regular variant.
        if (isFtue) {
            setHasSeenFtueUseCase.execute(null);
        }

        completedFtueNavigatorFactory.create(words2Application.getCurrentActivity()).execute(dialogPresenterData);
    }

    /**
     * The lock covers only setting up the subscription; the claim result arrives later on the
     * observeOn scheduler.
     */
    private synchronized void claimLevelUp(ClaimableClaimResult.LevelUp levelUp) {
        long levelUpId = levelUp.levelUpId();
        achievementsManager.claimLevelUp(levelUpId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(safedkAndroidSchedulersMainThread())
                .subscribe(this::onLevelUpClaimed, e -> onLevelUpClaimError(levelUp, levelUpId, e));
    }

    private void onLevelUpClaimed(ExtendedClaimResult extendedClaimResult) {
        // Build new level up container
        buildLevelUpContainer(extendedClaimResult.userLevelUpdate().level());
        presentLevelUpPopup();
    }

    private void onLevelUpClaimError(ClaimableClaimResult.LevelUp levelUp, long levelUpId, Throwable e) {
        taxonomyHelper.trackClaimLevelUpErrorWithClaimIds(
                levelUp.levelNumber(),
                Collections.singletonList(levelUpId),
                e.toString());
        exceptionLogger.caughtException(e);
    }

    private void presentLevelUpPopup() {
        // The badge is raised before the container is queued, and onShow lowers it again if the
        // dialog displays.
        incrementMapBadge();
        popupManager.presentAfterPopups(levelUpContainer);
    }

    private void incrementMapBadge() {
        setMapBadgeCount(mapBadgeCount + 1);
    }

    /**
     * Example: with a limit of 3 and 5 complete claimables, the 2 that rank beyond the limit after
     * sorting are claimed silently; with 3 or fewer, nothing happens.
     */
    private void claimOverflowAchievements() {
        List<ClaimableItem> items = achievementsManager.getAchievementCompleteClaimables();
        if (items.size() > Words2Config.getAchievementsCompletedPopupLimit()) {
            claimInBackground(getOverflowClaimables(items));
        }
    }

    private List<ClaimableItem> getOverflowClaimables(List<ClaimableItem> items) {
        List<ClaimableItem> overflowAchievements = new ArrayList<>();

        // Sorting keeps the highest-ranked items within the limit so that only the rest become
        // overflow.
        items = sortClaimables(items);

        for (int i = Words2Config.getAchievementsCompletedPopupLimit(); i < items.size(); i++) {
            overflowAchievements.add(items.get(i));
        }

        return overflowAchievements;
    }

    /**
     * Both id lists are built from the same iteration order, so their entries line up for
     * tracking.
     */
    private void claimInBackground(List<ClaimableItem> items) {

        List<Long> claimableIds = new ArrayList<>();
        for (ClaimableItem item : items) {
            claimableIds.add(item.id());
        }
        List<Long> achievementIds = new ArrayList<>();
        for (ClaimableItem item : items) {
            achievementIds.add((long) item.achievementId());
        }

        // Tracking is sent before the claim, so it records attempts; success is ignored and
        // failures are tracked under the background context.
        taxonomyHelper.trackBackgroundClaimedAchievement(achievementIds, claimableIds);

        achievementsManager.claimAchievementComplete(claimableIds)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        Actions.empty(),
                        e -> onBackgroundClaimError(achievementIds, claimableIds, e)
                );
    }

    /**
     * This path tracks the failure but does not pass the exception to the exception logger.
     */
    private void onBackgroundClaimError(List achievementIds, List claimableIds, Throwable e) {
        taxonomyHelper.trackClaimAchievementError(
                achievementIds,
                claimableIds,
                AchievementTaxonomyHelper.ClaimAchievementContext.BACKGROUND,
                e.toString());
    }

    private List<ClaimableItem> sortClaimables(List<ClaimableItem> items) {
        Collections.sort(items, (lhs, rhs) -> compareClaimables(lhs, rhs));
        return items;
    }

    /**
     * Orders by number of coin products descending, and on a tie by id descending. Example: items
     * with 2 and 1 products put the 2 first; two items with 1 product each and ids 7 and 9 put 9
     * first.
     */
    private static int compareClaimables(ClaimableItem lhs, ClaimableItem rhs) {
        int lhsReward = lhs.coinProducts().size();
        int rhsReward = rhs.coinProducts().size();
        if (lhsReward != rhsReward) {
            return -Integer.compare(lhsReward, rhsReward);
        } else {
            return -Long.compare(lhs.id(), rhs.id());
        }
    }

    public int getListBadgeCount() {
        return achievementsManager.getListBadgeCount();
    }

    /**
     * Package-private, so only code in this package can turn the games-list FTUE badge on.
     */
    void enableGameslistFtueBadge() {
        achievementsManager.setShowGameslistFtueBadge(true);
    }

    public void onEnterMap() {
        // Clear RN achievements badge count.
        setMapBadgeCount(0);
    }

    private void setMapBadgeCount(int count) {
        mapBadgeCount = count;
        // When the bridge is null, because the UI is disabled or initialize has not run, the error
        // is logged, but the count is still stored and both events are still dispatched.
        if (rnBridge != null) {
            rnBridge.updateAchievementsMapBadgeCount(mapBadgeCount);
        } else {
            exceptionLogger.caughtException(AchievementsUIManager.class.getSimpleName(), new Exception("RNBridge has not been initialized"));
        }
        // Notify listeners that the badge counts changed.
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_MAP_BADGE_CHANGED));
        eventBus.dispatchEvent(new Event(Event.Type.BADGE_COUNT_CHANGED));
    }

    public void onEnterList() {
        // Leaving the list badge on is cleared here, and overflow claimables are trimmed each time
        // the list is entered.
        achievementsManager.setShowGameslistFtueBadge(false);
        claimOverflowAchievements();

    }

    public int getMapBadgeCount() {
        return mapBadgeCount;
    }

    public int getHudBadgeCount() {
        return getYourInfoBadgeCount();
    }

    /**
     * Counts how many of the two badge sources are non-zero, not their totals. Example: a list
     * count of 4 and a map count of 2 give 2.
     */
    public int getYourInfoBadgeCount() {
        int badges = 0;
        badges += getListBadgeCount() > 0 ? 1 : 0;
        badges += getMapBadgeCount() > 0 ? 1 : 0;
        return badges;
    }

    public void logout() {
        // Clears the tier-loading subscriptions, cancels any pending window close and ends both
        // streams; the event registrations made in initialize are left in place.
        subscriptions.clear();
        if (surfacingTask != null) {
            surfacingTask.cancel();
        }
        if (levelUpSubscription != null) {
            levelUpSubscription.unsubscribe();
        }
        if (claimableSubscription != null) {
            claimableSubscription.unsubscribe();
        }
    }

    // Main thread scheduler, or null when the rx.android SDK is disabled
    public static Scheduler safedkAndroidSchedulersMainThread() {
        // Logs the call and returns early when the SDK check fails. Otherwise the mainThread
        // lookup is bracketed by start and stop measurements under the same signature string.
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        stats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    /**
     * Runs on the Timer's thread and only closes the window; popups that are already queued are
     * not touched.
     */
    class SurfacingWindowTask extends TimerTask {
        @Override
        public void run() {
            inSurfacingWindow = false;
        }
    }
}
