/*
 * Central logic for win streaks against opponents. It turns rival stats from StatsRepository into
 * StreakData, deciding visibility from the remote threshold and debug overrides. It sets the
 * expiring-soon flag when server-adjusted time passes the deadline minus the hourglass window.
 * Timestamps kept in StreaksRepository rate-limit both refreshes and daily summary tracking.
 * Observing a streak records that opponent's visibility for the profile checks, and a refresh
 * clears those records. The class also holds two ReadableMaps for the game board under separate
 * locks and clears stored state on logout.
 */
package com.meldelix.wwf3.streaks.domain;

import com.facebook.react.bridge.ReadableMap;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DurationFieldType;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class StreaksManager {
    private StatsRepository statsRepository;
    private StreaksRepository streaksRepository;
    private StreaksEOSConfig streaksEOSConfig;
    private Words2UserCenter userCenter;
    private BlockUsersManager blockUsersManager;
    private ServerTimeProvider serverTimeProvider;
    private StreaksDebugConfig debugConfig;
    private StreaksTaxonomyHelper taxonomyHelper;
    private ExceptionLogger exceptionLogger;
    private RNHelper rnHelper;

    private ReadableMap gameboardEosData;
    private ReadableMap gameboardStreaksData;

    /**
     * Becomes true once any observed streak should show. refreshUserStreakData resets it, and
     * canShowTopStreaks reads it.
     */
    private boolean topStreaksAvailable;
    /**
     * Keys are ids of opponents whose observed streak should show. Lookups use containsKey only,
     * so the stored value plays no part.
     */
    private Map<Long, Boolean> opponentVisibility = new HashMap<>();

    /**
     * Two separate locks let the two game-board maps be set and read independently of each other.
     */
    private final Object eosDataLock = new Object();
    private final Object streaksDataLock = new Object();

    /**
     * Collects the daily summary subscriptions so onLogout can cancel them.
     */
    private CompositeSubscription subscriptions;

    @Inject
    public StreaksManager(StatsRepository statsRepository, StreaksRepository streaksRepository,
                          StreaksEOSConfig streaksEOSConfig, Words2UserCenter userCenter,
                          BlockUsersManager blockUsersManager, ServerTimeProvider serverTimeProvider,
                          StreaksDebugConfig debugConfig, StreaksTaxonomyHelper taxonomyHelper,
                          ExceptionLogger exceptionLogger, RNHelper rnHelper) {
        this.statsRepository = statsRepository;
        this.streaksRepository = streaksRepository;
        this.streaksEOSConfig = streaksEOSConfig;
        this.userCenter = userCenter;
        this.blockUsersManager = blockUsersManager;
        this.serverTimeProvider = serverTimeProvider;
        this.debugConfig = debugConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.rnHelper = rnHelper;

        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Runs the daily summary check first, then refreshes only after the cooldown since the last
     * refresh has passed.
     */
    public void refreshUserStreakDataIfNeeded() {
        if (!streaksEOSConfig.isEnabled()) {
            return;
        }
        checkDailySummary();
        // The comparison is strict, so when the current time equals the next refresh time, nothing
        // refreshes yet.
        if (serverTimeProvider.getClientServerAdjustedTime() > getNextDataRefreshTimeMilli()) {
            refreshUserStreakData();
        }
    }

    /**
     * Shifts the stored last-refresh timestamp forward by the cooldown, counted in seconds. The
     * result is compared against client-server adjusted time in milliseconds.
     */
    public long getNextDataRefreshTimeMilli() {
        return DateUtils.getTimestampWithChangeInMillis(streaksRepository.getLastDataRefresh(), durationFieldTypeSeconds(),
                Words2Config.getStreakRefreshCooldownSeconds());
    }

    private void checkDailySummary() {
        if (!streaksEOSConfig.isEnabled()) {
            return;
        }
        // Uses the same strict comparison as the refresh, with its own stored timestamp and
        // cooldown.
        if (serverTimeProvider.getClientServerAdjustedTime() > getNextDailySummarySendTimeMilli()) {
            subscribeDailySummary();
        }
    }

    public long getNextDailySummarySendTimeMilli() {
        return DateUtils.getTimestampWithChangeInMillis(streaksRepository.getLastDailySummarySent(), durationFieldTypeSeconds(),
                Words2Config.getStreakDailySummaryTaxonomyCooldownSeconds());
    }

    private void subscribeDailySummary() {
        // Runs on the executor scheduler. Each rival's stats emitted is handled on its own, and
        // errors go to the exception logger.
        addSubscription(statsRepository.getAllRivalStats().subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(rivalStats -> trackDailySummary(rivalStats), e -> logError(e)));
    }

    private void trackDailySummary(WFRivalryStats rivalStats) {
        // Only rivals at or above the show threshold are tracked, and only then is the send time
        // stored. If no rival qualifies, the cooldown does not restart and the next check queries
        // again.
        if (rivalStats.streak() >= streaksEOSConfig.getShowStreakThreshold()) {
            taxonomyHelper.trackDailySummaryEntry(rivalStats.userId(), rivalStats.streak());
            long timestamp = serverTimeProvider.getClientServerAdjustedTime();
            streaksRepository.setLastDailySummarySent(timestamp);
        }
    }

    private void logError(Throwable e) {
        exceptionLogger.caughtException(e);
    }

    public void showStreaksInfoDialog(long opponentId) {
        // The id is sent as its decimal string, so 42 becomes "42".
        rnHelper.sendEvent("showStreaksInfoDialog", opponentId + "");
    }

    public void refreshUserStreakData() {
        if (!streaksEOSConfig.isEnabled()) {
            return;
        }

        List<Long> opponents = userCenter.getActiveOpponents();
        // With no active opponents the timestamp is not updated, so the next
        // refreshUserStreakDataIfNeeded tries again.
        if (ListUtils.isEmpty(opponents)) {
            return;
        }

        // Visibility records are cleared before new stats are requested. They refill only as
        // streak observables emit.
        topStreaksAvailable = false;
        opponentVisibility = new HashMap<>();
        long time = serverTimeProvider.getClientServerAdjustedTime();
        // The timestamp is stored before the fetch is requested, so the cooldown starts whatever
        // the fetch then does.
        streaksRepository.setLastDataRefresh(time);
        statsRepository.refreshRivalStats(opponents, false);
    }

    public Observable<StreakData> getStreakWithUserObservable(long opponentId) {
        if (!streaksEOSConfig.isEnabled()) {
            return Observable.empty();
        }
        // Each stats emission is mapped to StreakData and recorded for the profile checks. An
        // error is replaced by a hidden zero streak, after which the stream completes.
        return statsRepository.getRivalStatsObservable(opponentId)
                .flatMap(rivalStats -> toStreakObservable(rivalStats))
                .doOnNext(streakData -> recordStreakShown(streakData))
                .onErrorReturn(e -> streakOnError(e));
    }

    private Observable<StreakData> toStreakObservable(WFRivalryStats stats) {
        return Observable.just(buildStreakData(stats));
    }

    private void recordStreakShown(StreakData streakData) {
        // Once true, this stays true until the next refresh, even if later streaks are hidden.
        topStreaksAvailable = topStreaksAvailable || streakData.shouldShow();
        if (streakData.shouldShow()) {
            opponentVisibility.put(streakData.opponentId(), false);
        }
    }

    private StreakData streakOnError(Throwable throwable) {
        // NoSuchElementException is not logged, while every other error is. The fallback has id 0,
        // length 0 and both flags false.
        if (!(throwable instanceof NoSuchElementException)) {
            exceptionLogger.caughtException(throwable);
        }
        return StreakData.create(0L, 0L, false, false, 1);
    }

    public void setGameboardEosData(ReadableMap eosData) {
        synchronized (eosDataLock) {
            gameboardEosData = eosData;
        }
    }

    public ReadableMap getGameboardEosData() {
        synchronized (eosDataLock) {
            return gameboardEosData;
        }
    }

    public void setGameboardStreaksData(ReadableMap streaksData) {
        synchronized (streaksDataLock) {
            gameboardStreaksData = streaksData;
        }
    }

    public ReadableMap getGameboardStreaksData() {
        synchronized (streaksDataLock) {
            return gameboardStreaksData;
        }
    }

    /**
     * Synchronous lookup that returns null when no stats exist for the opponent. It does not touch
     * the visibility records.
     */
    public StreakData getStreakWithUser(long opponentId) {
        WFRivalryStats rivalryStats = statsRepository.getRivalStats(opponentId);
        if (rivalryStats == null) {
            return null;
        }
        return buildStreakData(rivalryStats);
    }

    private StreakData buildStreakData(WFRivalryStats rivalStats) {
        long streak = rivalStats.streak();
        // The debug length replaces the real one before the threshold check, so it also decides
        // visibility.
        if (debugConfig.overrideStreakLength()) {
            streak = debugConfig.getStreakLengthOverride();
        }

        boolean shouldShow = streak >= streaksEOSConfig.getShowStreakThreshold();
        if (debugConfig.showAllStreaks()) {
            shouldShow = true;
        }
        // Moves the deadline back by the hourglass minutes, working in seconds. For example, a
        // deadline of 100,000 s with 180 minutes gives 89,200 s, so the flag turns on once the
        // current time in seconds exceeds 89,200.
        long streakDeadLine = DateUtils.getTimestampWithChangeInSeconds(rivalStats.streakDeadline(),
                durationFieldTypeMinutes(), 0 - streaksEOSConfig.getShowHourglassThresholdMinutes());
        long currentTime = serverTimeProvider.getClientServerAdjustedTimeInSeconds();
        boolean showExpiringSoon = currentTime > streakDeadLine;
        if (debugConfig.showAllStreaksExpiringSoon()) {
            showExpiringSoon = true;
        }
        // Applied last, so dontShowExpiringSoon wins when both expiring-soon switches are on.
        if (debugConfig.dontShowExpiringSoon()) {
            showExpiringSoon = false;
        }
        return StreakData.create(rivalStats.userId(), streak, shouldShow, showExpiringSoon, 1);
    }

    Observable<StreakData> getStreakObservables() {
        // Stats for blocked users are dropped before mapping. Unlike getStreakWithUserObservable,
        // this path records no visibility.
        return statsRepository.getAllRivalStats()
                .filter(stats -> isNotBlocked(stats))
                .flatMap(stats -> buildStreakObservable(stats));
    }

    private Boolean isNotBlocked(WFRivalryStats rivalryStats) {
        return !blockUsersManager.isUserBlocked(rivalryStats.userId());
    }

    private Observable<StreakData> buildStreakObservable(WFRivalryStats stats) {
        return Observable.just(buildStreakData(stats));
    }

    public boolean canShowTopStreaks() {
        // Both profile checks rely on streaks observed through getStreakWithUserObservable since
        // the last refresh.
        return streaksEOSConfig.showOnProfile() && topStreaksAvailable;
    }

    public boolean canShowStreakForTheirProfile(long opponentId) {
        return streaksEOSConfig.showOnFriendsProfile() && opponentVisibility.containsKey(opponentId);
    }

    public void onLogout() {
        // Cancels pending daily summary work before clearing the stored timestamps and both
        // game-board maps.
        subscriptions.clear();
        streaksRepository.clear();
        setGameboardEosData(null);
        setGameboardStreaksData(null);
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    // Returns null when the Joda-Time SDK is disabled.
    public static DurationFieldType durationFieldTypeMinutes() {
        // Logs the call, then returns null without touching Joda-Time if the SDK check fails.
        // Otherwise it fetches the minutes type between start and stop timing calls, and
        // buildStreakData uses it for the hourglass shift.
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DurationFieldType;->minutes()Lorg/joda/time/DurationFieldType;");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/DurationFieldType;->minutes()Lorg/joda/time/DurationFieldType;");
        DurationFieldType type = DurationFieldType.minutes();
        instance.stopMeasure("Lorg/joda/time/DurationFieldType;->minutes()Lorg/joda/time/DurationFieldType;");
        return type;
    }

    // Returns null when the Joda-Time SDK is disabled.
    public static DurationFieldType durationFieldTypeSeconds() {
        // Follows the same pattern as the minutes helper. Its result feeds both cooldown
        // computations, for the refresh and for the daily summary.
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DurationFieldType;->seconds()Lorg/joda/time/DurationFieldType;");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("org.joda.time",
                "Lorg/joda/time/DurationFieldType;->seconds()Lorg/joda/time/DurationFieldType;");
        DurationFieldType type = DurationFieldType.seconds();
        instance.stopMeasure("Lorg/joda/time/DurationFieldType;->seconds()Lorg/joda/time/DurationFieldType;");
        return type;
    }
}
