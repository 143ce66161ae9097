/*
 * Caches leaderboard scores per Leaderboard in memory and fetches them from WFLeaderboardProvider
 * on a miss. getLeaderboardData tries the cache first and falls back to the network; a cached
 * entry is dropped when its leader count no longer matches the requested participant count or when
 * it is older than ten minutes. Both maps are synchronized wrappers and are always changed
 * together, emptied through clear and invalidate or filled together after a fetch.
 */
package com.meldelix.words2.leaderboard;

import android.os.SystemClock;

import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.words2.leaderboard.data.LeaderboardProvider;
import com.meldelix.words2.leaderboard.data.WFLeaderboardProvider;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

@Singleton
public class LeaderboardRepository {
    private static final String TAG = LeaderboardRepository.class.getSimpleName();
    final Map<Leaderboard, LeaderboardData> leaderboardCache;
    /**
     * Fetch times come from SystemClock.elapsedRealtime, so they count time since boot and are
     * unaffected by wall-clock changes.
     */
    final Map<Leaderboard, Long> fetchTimes;
    private final LeaderboardProvider leaderboardProvider;

    @Inject
    public LeaderboardRepository(WFLeaderboardProvider leaderboardProvider) {
        this.leaderboardProvider = leaderboardProvider;
        this.leaderboardCache = Collections.synchronizedMap(new EnumMap(Leaderboard.class));
        this.fetchTimes = Collections.synchronizedMap(new HashMap());
    }

    public void clear() {
        this.leaderboardCache.clear();
        this.fetchTimes.clear();
    }

    public void optOutFromLeaderboard() {
        this.leaderboardProvider.optOutFromLeaderboard(null);
    }

    public Observable<LeaderboardData> getLeaderboardData(final Leaderboard leaderboard, final List<Long> participantIds) {
        // concat subscribes to the network fetch only after the cache source completes empty, and
        // first takes the earliest value, so a valid cache entry avoids any request; if both
        // sources emit nothing, first signals an error.
        return Observable.concat(Observable.defer(new Func0<Observable<LeaderboardData>>() {
            @Override
            public final Observable<LeaderboardData> call() {
                boolean expired = false;
                LeaderboardData leaderboardData = LeaderboardRepository.this.leaderboardCache.get(leaderboard);
                if (leaderboardData != null) {
                    List<LeaderboardData.Leader> leaderList = leaderboardData.leaders();
                    // Example: the cache holds 5 leaders but 6 ids are requested after a new
                    // friend appears, so the entry is invalidated and the scores are fetched
                    // again.
                    if ((leaderList == null ? 0 : leaderList.size()) != participantIds.size()) {
                        LeaderboardRepository.this.invalidate(leaderboard);
                        leaderboardData = null;
                    } else {
                        // Unboxing relies on a fetch time existing whenever a cached entry does,
                        // which holds because both are written and removed together.
                        long fetchTime = LeaderboardRepository.this.fetchTimes.get(leaderboard).longValue();
                        // cached data is only used for ten minutes after it was fetched
                        boolean stale = fetchTime == 0 || SystemClock.elapsedRealtime() - fetchTime > 600000;
                        if (stale) {
                            expired = true;
                        }
                        if (expired) {
                            LeaderboardRepository.this.invalidate(leaderboard);
                            leaderboardData = null;
                        }
                    }
                }
                if (leaderboardData == null) {
                    return Observable.empty();
                }
                return Observable.just(leaderboardData);
            }
        }), this.leaderboardProvider.fetchLeaderboardObservable(participantIds, leaderboard.paramValue, leaderboard.localeCode).doOnNext(new Action1<LeaderboardData>() {
            @Override
            public final void call(LeaderboardData leaderboardData) {
                LeaderboardRepository.this.leaderboardCache.put(leaderboard, leaderboardData);
                LeaderboardRepository.this.fetchTimes.put(leaderboard, SystemClock.elapsedRealtime());
            }
        })).first();
    }

    final void invalidate(Leaderboard leaderboard) {
        this.leaderboardCache.remove(leaderboard);
        this.fetchTimes.remove(leaderboard);
    }
}
