/*
 * Reads check memory first, then storage, and copy any stored record they find into memory, so the
 * cache fills as records are asked for. getAllRivalStats loads every stored record into memory
 * only on its first subscription, tracked by storedStatsLoaded, and after that emits what the
 * cache holds. Both fetch paths pass server results through keep, which sets user ids and writes
 * each record to memory and storage before the caller sees it. clear empties both.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Rivalry stats between the current user and opponents: fetched from the server, held in memory
 * and kept in storage across runs. The server answers keyed by opponent id, which each record gets
 * as its user id.
 */
@Singleton
public class StatsRepository {

    private final StatsProvider statsProvider;
    private final WFRivalryStatsCache cache;
    private final WFRivalryStatsStorage storage;
    private final ExceptionLogger exceptionLogger;
    /**
     * Set only after the whole stored list has gone into the cache. Being volatile makes the set
     * value visible to other threads.
     */
    private volatile boolean storedStatsLoaded;

    @Inject
    public StatsRepository(StatsProvider statsProvider, WFRivalryStatsCache cache, WFRivalryStatsStorage storage,
                           ExceptionLogger exceptionLogger) {
        this.statsProvider = statsProvider;
        this.cache = cache;
        this.storage = storage;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * The known stats with one opponent, from memory or else from storage; null when there are
     * none.
     */
    public WFRivalryStats getRivalStats(long opponentId) {
        WFRivalryStats stats = cache.get(opponentId);
        if (stats == null) {
            stats = storage.get(opponentId);
            if (stats != null) {
                // With the record in memory, the next lookup for this opponent skips storage.
                cache.put(stats);
            }
        }
        return stats;
    }

    /**
     * Emits the known stats with the opponent, or nothing when there are none.
     */
    public Observable<WFRivalryStats> getRivalStatsObservable(long opponentId) {
        // fromCallable defers the lookup until subscription. The filter drops a null result, so
        // subscribers then get completion with no item.
        return Observable.fromCallable(() -> getRivalStats(opponentId))
                .filter(stats -> stats != null);
    }

    /**
     * Emits the known stats with every opponent, one at a time.
     */
    public Observable<WFRivalryStats> getAllRivalStats() {
        return Observable.defer(() -> {
            if (!storedStatsLoaded) {
                // Storage is read here only once per repository. Records fetched later reach the
                // cache through keep, so the cache need not read storage again.
                for (WFRivalryStats stats : storage.getAll()) {
                    cache.put(stats);
                }
                storedStatsLoaded = true;
            }
            // The items are whatever the cache holds at the moment of subscription.
            return Observable.from(cache.getAll());
        });
    }

    /**
     * Fetches the stats with the given opponents again and keeps them. A failure is only logged.
     */
    public void refreshRivalStats(List<Long> opponentIds, boolean includeTournaments) {
        // This subscribes at once and keeps no Subscription, so the fetch cannot be cancelled from
        // here. Results go through keep and errors go to the logger.
        statsProvider.fetchRivalryStats(opponentIds, includeTournaments)
                .subscribe(result -> keep(result), error -> exceptionLogger.caughtException(error));
    }

    /**
     * Fetches the stats with the given opponents, keeps them and hands them to the callback, keyed
     * by opponent id.
     */
    public void getRivalStats(List<Long> opponentIds, boolean includeTournaments,
                              IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
        statsProvider.fetchRivalryStats(opponentIds, includeTournaments, new IRemoteServiceCallback<Map<Long, WFRivalryStats>>() {
            @Override
            public void onPostExecute(int requestId, int minimumClientVersion, int clientVersionReleasedMinutesAgo,
                                      boolean dbReset, boolean gameDbReset, Map<Long, WFRivalryStats> result) {
                // Records are kept before the callback runs, so the callback can read them back
                // through getRivalStats.
                Map<Long, WFRivalryStats> kept = keep(result);
                if (callback != null) {
                    callback.onPostExecute(requestId, minimumClientVersion, clientVersionReleasedMinutesAgo, dbReset,
                            gameDbReset, kept);
                }
            }

            @Override
            public void onComplete(int requestId, Map<Long, WFRivalryStats> result) {
                if (callback != null) {
                    // Results here get their user ids set but are not kept in memory or storage,
                    // unlike onPostExecute.
                    callback.onComplete(requestId, withUserIds(result));
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode,
                                String errorMessage) {
                if (callback != null) {
                    // Errors pass through unchanged. With a null callback they are dropped.
                    callback.onError(requestId, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Forgets all rivalry stats, in memory and stored.
     */
    public void clear() {
        // storedStatsLoaded stays set, which is fine because storage is emptied too and holds
        // nothing left to load.
        cache.clear();
        storage.clear();
    }

    /**
     * For a result {42: stats}, the record returned by withUserId(42) is put in the cache, saved
     * to storage and returned in a new map. A null result keeps nothing and gives an empty map.
     */
    private Map<Long, WFRivalryStats> keep(Map<Long, WFRivalryStats> result) {
        Map<Long, WFRivalryStats> stats = withUserIds(result);
        for (WFRivalryStats rivalryStats : stats.values()) {
            cache.put(rivalryStats);
            storage.save(rivalryStats);
        }
        return stats;
    }

    /**
     * The records with each one's user id set from its key.
     */
    private static Map<Long, WFRivalryStats> withUserIds(Map<Long, WFRivalryStats> result) {
        Map<Long, WFRivalryStats> stats = new HashMap<>();
        if (result != null) {
            for (Map.Entry<Long, WFRivalryStats> entry : result.entrySet()) {
                // Null values are dropped, so the returned map can have fewer entries than result.
                if (entry.getValue() != null) {
                    stats.put(entry.getKey(), entry.getValue().withUserId(entry.getKey()));
                }
            }
        }
        return stats;
    }
}
