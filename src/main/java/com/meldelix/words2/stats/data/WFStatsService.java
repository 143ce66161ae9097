/*
 * Declares the stats HTTP calls for Retrofit. User stats come back as raw JSON objects keyed by
 * user id, and rivalry stats as WFRivalryStats keyed by user id. Rivalry stats are available
 * either as a Call the caller runs or as an rx Observable.
 */
package com.meldelix.words2.stats.data;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints of the stats calls. Ids and field names travel as comma-separated strings.
 */
interface WFStatsService {

    @GET("users/stats")
    Call<Map<Long, JSONObject>> fetchUserStats(@Query("ids") String userIds,
                                               @Query("fields") String fields,
                                               @Query("exclude_tournaments") boolean excludeTournaments);

    @GET("users/rivalry_stats")
    Call<Map<Long, WFRivalryStats>> fetchRivalryStats(@Query("ids") String userIds,
                                                      @Query("exclude_tournaments") boolean excludeTournaments);

    /**
     * This variant sends the flag under the name include_tournaments, whereas fetchRivalryStats
     * sends it as exclude_tournaments.
     */
    @GET("users/rivalry_stats")
    Observable<Map<Long, WFRivalryStats>> fetchRivalryStatsObservable(@Query("ids") String userIds,
                                                                     @Query("include_tournaments") boolean includeTournaments);
}
