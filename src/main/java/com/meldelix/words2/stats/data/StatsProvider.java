/*
 * Server calls for stats of the given users. One returns raw JSON per user for the requested
 * fields. Rivalry stats come either through a callback or as an rx Observable, and
 * includeTournaments goes with each request.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * The stats calls of the game server, keyed by user id.
 */
public interface StatsProvider {

    void fetchUserStats(List<Long> userIds, boolean includeTournaments, List<String> fields,
                        IRemoteServiceCallback<Map<Long, JSONObject>> callback);

    void fetchRivalryStats(List<Long> userIds, boolean includeTournaments,
                           IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback);

    Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds, boolean includeTournaments);
}
