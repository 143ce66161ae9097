/*
 * Keeps achievement rewards that can be claimed in a local id-to-item map that drives the list
 * badge count, and keeps achievement definitions, progress and levels fresh in the repository.
 * When the feature config is enabled, construction subscribes to four streams: achievement zoom
 * messages, received claimables, extended claim results and inventory refreshes. Each of these is
 * subscribed on the executor scheduler and registered with the subscription handler so that logout
 * can drop it. Claim calls go through ClaimableManager and, for each result, remove the local item
 * and notify the event bus. Mapped completions and level-ups are re-published through two relays.
 * Adding or removing a single item recomputes and broadcasts the badge count.
 */
package com.meldelix.words2.achievements.domain;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;

@Singleton
public class AchievementsManager implements EventBus.IEventHandler {

    /**
     * Class-wide values that are assigned only inside initStaticFields; logging and the claim-type
     * checks read them, so they rely on that method having run.
     */
    private static String logTag;
    private static String claimTypeKey;

    // Static fields are only set when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // startMeasure and stopMeasure bracket initStaticFields so that its run time is
            // recorded under the class-initializer label.
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/achievements/domain/AchievementsManager;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        // The server key of ACHIEVEMENT_REWARD, which is matched against each claim's
        // claimTypeString: ignoring case in isAchievementClaim, exactly in handleClaimResult.
        claimTypeKey = ClaimableItem.ClaimType.ACHIEVEMENT_REWARD.getServerKey();
        logTag = AchievementsManager.class.getSimpleName();
    }

    private AchievementsEOSConfig achievementsConfig;
    private AchievementsRepository achievementsRepository;
    private Words2ZoomController zoomController;
    private ClaimableManager claimableManager;
    private ExceptionLogger exceptionLogger;
    private UserRepository userRepository;
    private GetAchievementUserProgressUseCase progressUseCase;
    private AchievementClaimableItemMapper claimableItemMapper;
    private SystemTimeProvider systemTimeProvider;
    private EventBus eventBus;
    private InventoryManager inventoryManager;
    private RxSubscriptionHandler subscriptionHandler;
    private Words2UserCenter userCenter;
    private AchievementTaxonomyHelper taxonomyHelper;

    /**
     * Subscribers receive only items emitted after they subscribe. The relay is fed solely by
     * handleZoomMessage with items mapped from completed-achievement messages, never by items that
     * arrive from ClaimableManager.
     */
    private PublishRelay<ClaimableItem> claimableItemRelay = PublishRelay.create();
    /**
     * Claimable id to item, ordered by id, so snapshots come out in ascending id order. Putting an
     * id that is already present replaces its entry, so the badge count does not grow. Accessed
     * through the synchronized add, remove and snapshot methods.
     */
    private Map<Long, ClaimableItem> claimableItemsById = new TreeMap<>();
    /**
     * Fed only by handleClaimResult with the level-up of an achievement-reward claim; like the
     * item relay, it replays nothing to late subscribers.
     */
    private PublishRelay<ClaimableClaimResult.LevelUp> levelUpRelay = PublishRelay.create();

    @Inject
    protected AchievementsManager(final AchievementsEOSConfig achievementsConfig,
                                  final AchievementsRepository achievementsRepository,
                                  final Words2ZoomController zoomController,
                                  final ClaimableManager claimableManager,
                                  final ExceptionLogger exceptionLogger,
                                  final UserRepository userRepository,
                                  final AchievementClaimableItemMapper claimableItemMapper,
                                  final GetAchievementUserProgressUseCase progressUseCase,
                                  final SystemTimeProvider systemTimeProvider,
                                  final EventBus eventBus,
                                  final InventoryManager inventoryManager,
                                  final RxSubscriptionHandler subscriptionHandler,
                                  final Words2UserCenter userCenter,
                                  final AchievementTaxonomyHelper taxonomyHelper) {
        this.achievementsConfig = achievementsConfig;
        this.achievementsRepository = achievementsRepository;
        this.zoomController = zoomController;
        this.claimableManager = claimableManager;
        this.exceptionLogger = exceptionLogger;
        this.userRepository = userRepository;
        this.progressUseCase = progressUseCase;
        this.claimableItemMapper = claimableItemMapper;
        this.systemTimeProvider = systemTimeProvider;
        this.eventBus = eventBus;
        this.inventoryManager = inventoryManager;
        this.subscriptionHandler = subscriptionHandler;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        // initialize runs inside the constructor, so by the time injection hands out the instance
        // its streams are already subscribed and a refresh may already be under way.
        initialize();
    }

    @VisibleForTesting
    public void initialize() {
        // With the feature disabled, nothing is subscribed, nothing is fetched and refresh events
        // are not registered, so only the direct claim and persistence methods do anything.
        // Calling initialize again while enabled subscribes every stream again.
        if (achievementsConfig.isFeatureEnabled()) {
            subscribeZoomMessages();
            subscribeClaimableReceived();
            subscribeExtendedClaims();
            subscribeInventoryRefresh();
            refreshAchievementData();
            eventBus.registerEvent(Event.Type.ACHIEVEMENTS_REFRESH_REQUESTED, this);
        }
    }

    private void refreshAchievementData() {
        // Definitions and progress are never fetched on the same pass. When definitions are stale
        // only they are fetched. Progress waits for a later refresh in which definitions are
        // fresh, the repository asks for progress, and more than two cold launches have occurred.
        if (isAchievementDefinitionsStale()) {
            achievementsRepository.fetchAchievementDefinitions();
        } else {
            if (shouldFetchProgress() && achievementsRepository.hasColdLaunchedMoreThanTwice()) {
                fetchAchievementProgress();
            }
        }

        // The levels check is independent of the branch above. Its fetch runs on the executor
        // scheduler, the emitted levels are ignored here, and an error only reaches the debug log.
        if (isLevelsStale()) {
            achievementsRepository.fetchAchievementLevels()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                            AchievementsManager::onLevelsFetched,
                            error -> logError(error));
        }
    }

    /**
     * Success needs no work in this class; the handler only pairs with logError in subscribe.
     */
    private static void onLevelsFetched(final AchievementLevels levels) {
        // Nothing to do
    }

    private static void logError(final Throwable error) {
        Log.d(logTag, error.toString());
    }

    public void fetchAchievementProgress() {
        achievementsRepository.fetchAchievementProgress();
        // The fetch time is stamped right after the request call returns, not when any progress
        // data arrives.
        achievementsRepository.setAchievementsProgressLastFetchTime(systemTimeProvider.getSystemTime());
    }

    private boolean isAchievementDefinitionsStale() {
        final long defLastFetch = achievementsRepository.getAchievementsDefinitionLastFetchTime();
        final long stalenessIntervalMs = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementDefinitionsStalenessIntervalSeconds());
        final long currentTime = systemTimeProvider.getSystemTime();
        // A last fetch time of zero or below counts as never fetched. Example: an interval of 3600
        // s is 3,600,000 ms; with the last fetch at 1,000,000 and now at 4,700,000 the gap is
        // 3,700,000, which exceeds the interval, so the definitions are stale. A gap exactly equal
        // to the interval is not stale.
        return defLastFetch <= 0 || (currentTime - defLastFetch) > stalenessIntervalMs;
    }

    private boolean shouldFetchProgress() {
        return achievementsRepository.shouldFetchAchievementsProgress();
    }

    private boolean isLevelsStale() {
        final long levelLastFetch = achievementsRepository.getLevelLastFetchTime();
        final long stalenessIntervalMs = TimeUnit.SECONDS.toMillis(Words2Config.getAchievementLevelsStalenessIntervalSeconds());
        final long currentTime = systemTimeProvider.getSystemTime();
        // The same rule as for definitions, applied with the levels' own configured interval; a
        // stored time of 0 is always stale.
        return levelLastFetch <= 0 || (currentTime - levelLastFetch) > stalenessIntervalMs;
    }

    public Observable<Long> getXpLevelGoal() {
        // Passes null as the use-case parameter and maps each progression record to its goalXp, so
        // one value is emitted per record the use case emits.
        return progressUseCase.buildUseCaseObservable(null)
                .map(response -> extractGoalXp(response));
    }

    private static Long extractGoalXp(final AchievementsUserProgressionData pd) {
        return pd.goalXp();
    }

    public Observable<String> getLevelCompletedDate(final long level) {
        // Reads the stored row for the given level and emits its completedDate each time the
        // repository stream emits that row.
        return achievementsRepository.getAchievementLevel(level)
                .map(model -> extractCompletedDate(model));
    }

    private static String extractCompletedDate(final AchievementLevelsDatabaseModel databaseModel) {
        return databaseModel.completedDate();
    }

    public Observable<Long> getLevelXpGoal(final long level) {
        // Same lookup as getLevelCompletedDate, but it emits the row's XP goal for that level.
        return achievementsRepository.getAchievementLevel(level)
                .map(model -> extractLevelXpGoal(model));
    }

    private static Long extractLevelXpGoal(final AchievementLevelsDatabaseModel databaseModel) {
        return databaseModel.levelXPGoal();
    }

    public Observable<ClaimableItem> getClaimableObservable() {
        return claimableItemRelay.asObservable();
    }

    public Observable<ClaimableClaimResult.LevelUp> getLevelUpObservable() {
        return levelUpRelay.asObservable();
    }

    // =============================== Zoom Messages ======================================
    private void subscribeZoomMessages() {
        final Subscription subscription =
                zoomController.getZoomMessages()
                        .filter(zoomMessage -> isAchievementZoomMessage(zoomMessage))
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(
                                zoomMessage -> handleZoomMessage(zoomMessage));

        // Registered so that the handler's clear on logout stops message handling.
        subscriptionHandler.register(subscription);
    }

    private static Boolean isAchievementZoomMessage(final ZoomMessage zoomMessage) {
        // Selects by message type only. handleZoomMessage then dispatches on the concrete class,
        // so a message of one of these types but another class passes this filter and is then
        // ignored.
        return zoomMessage.messageType() == ZoomMessageType.ACHIEVEMENT_COMPLETED
                || zoomMessage.messageType() == ZoomMessageType.ACHIEVEMENT_BACKFILL;
    }

    @WorkerThread
    private void handleZoomMessage(final ZoomMessage zoomMessage) {
        if (zoomMessage instanceof AchievementCompletedZoomMessage) {
            final AchievementCompletedZoomMessage achievementCompleteZoomMessage = (AchievementCompletedZoomMessage) zoomMessage;
            // The tier response is persisted before mapping, so the repository stores it even when
            // the mapper yields no item.
            achievementsRepository.persistAchievementTierResponse(achievementCompleteZoomMessage);
            final ClaimableItem item = claimableItemMapper.map(achievementCompleteZoomMessage);
            // A null mapping means nothing to claim. Otherwise the item enters the map, updating
            // the badges, before relay subscribers see it, so a subscriber that reads
            // getListBadgeCount already counts it.
            if (item != null) {
                addClaimableItem(item);
                claimableItemRelay.call(item);
            }
        } else if (zoomMessage instanceof AchievementBackfillZoomMessage) {
            final AchievementBackfillZoomMessage backfillMessage = (AchievementBackfillZoomMessage) zoomMessage;
            // Only a backfill carrying exactly one claimable id is claimed here; messages with
            // zero ids or with several ids do nothing in this branch.
            if (backfillMessage.claimableIds().size() == 1) {
                claimAchievementIds(backfillMessage.claimableIds());
            }
        }
    }

    private synchronized void removeClaimableItem(final long claimableId) {
        // Removing an id that is not in the map still dispatches the badge events and pushes the
        // unchanged count.
        claimableItemsById.remove(claimableId);
        updateListBadgeCount();
    }

    private synchronized void addClaimableItem(final ClaimableItem item) {
        claimableItemsById.put(item.id(), item);
        // The item is also handed to claimableManager.insert. The badge update runs while this
        // lock is held, so the bridge call happens inside the synchronized block.
        claimableManager.insert(item);
        updateListBadgeCount();
    }

    // =============================== Claimable Items ====================================
    private void subscribeClaimableReceived() {
        // ACHIEVEMENT_REWARD items received by ClaimableManager go through addClaimableItem, so
        // they count toward badges, but they are not published on claimableItemRelay.
        final Subscription subscription =
                claimableManager.getClaimableItemReceivedObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .filter(claimableItem -> isAchievementClaimType(claimableItem))
                        .subscribe(
                                claimableItem -> addClaimableItem(claimableItem));
        subscriptionHandler.register(subscription);
    }

    private static Boolean isAchievementClaimType(final ClaimableItem claimableItem) {
        return claimableItem.claimType() == ClaimableItem.ClaimType.ACHIEVEMENT_REWARD;
    }

    public Observable<ExtendedClaimResult> claimAchievementComplete(final long claimableId) {
        // Nothing is claimed until the caller subscribes. For each emitted result, the item is
        // removed locally and ACHIEVEMENTS_CLAIMED is dispatched; an error removes nothing.
        return claimableManager.extendedClaim(claimableId)
                .doOnNext(
                        extendedClaimResult -> removeClaimedAchievement(claimableId, extendedClaimResult));
    }

    private void removeClaimedAchievement(final long claimableId, final ExtendedClaimResult extendedClaimResult) {
        removeClaimableItem(claimableId);
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_CLAIMED));
    }

    public Observable<ExtendedClaimResult> claimAchievementComplete(final List<Long> claimableIds) {
        // For each result, every listed id is removed, each removal with its own badge update,
        // followed by a single claimed event. Example: ids [4, 9] give two badge updates and one
        // ACHIEVEMENTS_CLAIMED event.
        return claimableManager.extendedClaim(claimableIds)
                .doOnNext(extendedClaimResult -> removeClaimedAchievements(claimableIds, extendedClaimResult));
    }

    private void removeClaimedAchievements(final List<Long> claimableIds, final ExtendedClaimResult extendedClaimResult) {
        for (final long claimableId : claimableIds) {
            removeClaimableItem(claimableId);
        }
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_CLAIMED));
    }

    public Observable<ExtendedClaimResult> claimLevelUp(final long claimableId) {
        // Like the single achievement claim, but no ACHIEVEMENTS_CLAIMED event is dispatched; only
        // the local item is dropped.
        return claimableManager.extendedClaim(claimableId)
                .doOnNext(
                        extendedClaimResult -> removeClaimedLevelUp(claimableId, extendedClaimResult));
    }

    private void removeClaimedLevelUp(final long claimableId, final ExtendedClaimResult extendedClaimResult) {
        removeClaimableItem(claimableId);
    }

    public synchronized List<ClaimableItem> getAchievementCompleteClaimables() {
        // A copy taken under the lock, in ascending id order, so callers can iterate it while the
        // map keeps changing.
        return new ArrayList<>(claimableItemsById.values());
    }

    /**
     * Returns true if the list of results is for an Achievement.
     * Only the claim type of the first result is checked.
     */
    private boolean isAchievementClaim(@NonNull final ExtendedClaimResult extendedClaimResult) {
        // Needs a non-empty claimResults list, because get(0) on an empty list throws
        // IndexOutOfBoundsException inside the stream's filter. The key match ignores case, unlike
        // the exact match in handleClaimResult.
        final ClaimableClaimResult claim = extendedClaimResult.claimResults().get(0);
        return claim.metaData().claimTypeString().equalsIgnoreCase(claimTypeKey);
    }

    // =============================== Extended Claims ====================================
    private void subscribeExtendedClaims() {
        // Carries claim results from every caller of ClaimableManager; those whose first result is
        // an achievement reward go to handleClaimResult.
        final Subscription subscription =
                claimableManager.getExtendedClaimObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .filter(extendedClaimResult -> isAchievementClaim(extendedClaimResult))
                        .subscribe(
                                extendedClaimResult -> handleClaimResult(extendedClaimResult));

        subscriptionHandler.register(subscription);
    }

    // =============================== Inventory Refresh ====================================
    private void subscribeInventoryRefresh() {
        final Subscription subscription =
                inventoryManager.onInventoryRefreshedObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(
                                this::onInventoryRefreshed,
                                exceptionLogger::caughtException);

        subscriptionHandler.register(subscription);
    }

    private void onInventoryRefreshed(final Void v) {
        // Each inventory refresh collects all pending backfill claimables and claims their ids in
        // one request; an empty list sends no request.
        final List<ClaimableItem> claims = claimableManager.getClaimableItems(ClaimableItem.ClaimType.ACHIEVEMENT_BACKFILL);
        if (claims.size() > 0) {
            final List<Long> ids = claimableManager.extractIds(claims);
            claimAchievementIds(ids);
        }
    }

    private void claimAchievementIds(final List<Long> ids) {
        // Used by both backfill paths. The subscription is registered, so logout cancels a claim
        // that is still pending. Success re-checks the gamelist FTUE flag; an error is tracked
        // together with the ids.
        final Subscription subscription =
                claimableManager.extendedClaim(ids)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(
                                extendedClaimResult -> updateFtueFromUserLevel(extendedClaimResult),
                                throwable -> handleBackfillError(ids, throwable));

        subscriptionHandler.register(subscription);
    }

    private void updateFtueFromUserLevel(final ExtendedClaimResult extendedClaimResult) {
        // The claim result itself is not inspected; the current user's level decides. Example: at
        // level 3 the gamelist FTUE is marked unseen, while at level 1 the flag is left as it is.
        userCenter.getCurrentUserData(new SimpleAppModelCallback<UserData>() {
            @Override
            public void onComplete(UserData userData) {
                if (userData.level() > 1) {
                    achievementsRepository.setHasSeenAchievementsGamelistFtue(false);
                }
            }
        });
    }

    private void handleBackfillError(final List<Long> ids, final Throwable throwable) {
        try {
            // Tracking needs the user's level, so it is skipped when there is no user, but the
            // throwable is passed to exceptionLogger in either case.
            final User user = userCenter.getUser();
            taxonomyHelper.trackBackfillErrorWithClaimIds(user.getLevel(), ids, throwable.toString());
        } catch (UserNotFoundException ignored) {
        }
        exceptionLogger.caughtException(throwable);
    }

    // ============================ ExtendedClaimResult ==================================

    private void handleClaimResult(final ExtendedClaimResult extendedClaimResult) {
        // Only the first result is used. Its id is removed locally and, for an exact
        // achievement-reward key with a non-null level-up, the level-up is published; any other
        // results in the same batch stay in the map.
        final ClaimableClaimResult claim = extendedClaimResult.claimResults().get(0);

        removeClaimableItem(Long.valueOf(claim.claimableId()));

        // User level data is written before the level-up is published, so relay subscribers see
        // the updated values.
        updateUserData(extendedClaimResult);
        if (claim.metaData().claimTypeString().equals(claimTypeKey) && claim.levelUp() != null) {
            levelUpRelay.call(claim.levelUp());
        }
    }

    private void updateUserData(final ExtendedClaimResult extendedClaimResult) {
        final ExtendedClaimResult.UserLevelUpdate userLevelUpdate = extendedClaimResult.userLevelUpdate();
        if (userLevelUpdate != null) {
            try {
                userRepository.updateCurrentUserData(userLevelUpdate.xpForCurrentLevel(), userLevelUpdate.level());
            } catch (UserNotFoundException e) {
                // A missing user is logged but does not stop the level's XP goal from being
                // updated below.
                exceptionLogger.caughtException(logTag, e);
            }
            // xpToNextLevel is stored as the XP goal of the reported level. Example: level 5 with
            // 1200 XP to the next level stores 1200 as level 5's goal.
            achievementsRepository.updateLevelXpGoal(userLevelUpdate.level(), userLevelUpdate.xpToNextLevel());
        } else {
            // A result without a level update writes nothing and is reported as a constructed
            // exception.
            exceptionLogger.caughtException(logTag, new Exception("No User data in Achievements ClaimableClaimResult"));
        }
    }

    // ============================ Event Handling =======================================

    @Override
    public void onEventDispatched(final Event event) {
        // Only ACHIEVEMENTS_REFRESH_REQUESTED is registered in initialize; it re-runs every
        // staleness check and fetches whatever is stale.
        switch (event.getEventType()) {
            case ACHIEVEMENTS_REFRESH_REQUESTED:
                refreshAchievementData();
                break;

            default:
                Log.i(logTag, "AchievementsManager received an event it did not handle.");
                break;
        }
    }

    // ============================ Persistence Wrappers =======================================

    void markCompletedFtueSeen() {
        achievementsRepository.setAchievementsCompletedFTUESeen();
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return achievementsRepository.getAchievementsCompletedFTUESeen();
    }

    public void setShowGameslistFtueBadge(final boolean show) {
        // The FTUE flag adds one to the list badge count, so the badges are recomputed right after
        // it changes.
        achievementsRepository.setShowGameslistFtueBadge(show);
        updateListBadgeCount();
    }

    public void logout() {
        // The map is emptied without a badge update. Subscriptions are created only in initialize,
        // so the streams stay detached until it runs again.
        achievementsRepository.clearData();
        subscriptionHandler.clear();
        claimableItemsById.clear();
    }

    public void updateListBadgeCount() {
        // Both events are dispatched first, then the current count is pushed to the bridge, which
        // is fetched from the component provider on every call.
        eventBus.dispatchEvent(new Event(Event.Type.ACHIEVEMENTS_BADGE_COUNT_UPDATED));
        eventBus.dispatchEvent(new Event(Event.Type.LIST_BADGE_COUNT_UPDATED));
        W2ComponentProvider.get().provideAchievementsRNBridge().updateAchievementsListBadgeCount(getListBadgeCount());
    }

    public int getListBadgeCount() {
        final int listBasePendingCount = getClaimableCount();
        // Example: two claimables with the flag set give 3; with the flag clear they give 2.
        return listBasePendingCount + (shouldShowGameslistFtueBadge() ? 1 : 0);
    }

    private boolean shouldShowGameslistFtueBadge() {
        return achievementsRepository.getShowGameslistFtueBadge();
    }

    private int getClaimableCount() {
        return claimableItemsById.size();
    }

    // Achievement Complete Dialog Manager

    public long getFirstSecondOfTheDay() {
        // These four methods only read and write the stored first second of the day and the number
        // of completion dialogs seen today.
        return achievementsRepository.getFirstSecondOfTheDay();
    }

    public void setFirstSecondOfTheDay(final long firstSecond) {
        achievementsRepository.setFirstSecondOfTheDay(firstSecond);
    }

    public int getAchievementCompleteDialogSeenToday() {
        return achievementsRepository.getAchievementCompleteDialogSeenToday();
    }

    public void setAchievementCompleteDialogSeenToday(final int seenToday) {
        achievementsRepository.setAchievementCompleteDialogSeenToday(seenToday);
    }

}
