/*
 * Contract for reading player stats from the stats service, where each result comes back through a
 * callback or, for the several-players query, as an Observable. The callback types differ between
 * calls, so a caller must pick the overload whose callback type it holds.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

import rx.Observable;

/**
 * The player stats that the stats service keeps: one player's, a player's against a rival, and
 * chosen fields for several players at once.
 */
public interface BuzzStatsProvider {

    void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback);

    void fetchBigDataRivalStats(long userId, Long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback);

    /**
     * @param userIds comma-separated user ids
     * @param fields  comma-separated stats field names
     */
    void fetchBigDataUserStats(String userIds, String fields, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback);

    /**
     * Same query as the string overload above, but the result is delivered as an Observable
     * instead of through a callback.
     */
    Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(String userIds, String fields);
}
