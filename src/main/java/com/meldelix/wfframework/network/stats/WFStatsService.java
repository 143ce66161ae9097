/*
 * Two Retrofit GET calls whose answers are decoded straight into a LongSparseArray keyed by user
 * id, so the Retrofit instance's converter must handle that type. The boolean refresh is sent as
 * true or false in the query.
 */
package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.WFRivalryStats;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the stats resources. Ids and game modes are comma-joined; refresh asks the
 * server for fresh rather than cached values.
 */
interface WFStatsService {

    @GET("users/stats")
    Call<LongSparseArray<JSONObject>> fetchUserStats(@Query("ids") String userIds, @Query("game_modes") String gameModes, @Query("refresh") boolean refresh);

    @GET("users/rivalry_stats")
    Call<LongSparseArray<WFRivalryStats>> fetchRivalryStats(@Query("ids") String userIds, @Query("refresh") boolean refresh);
}
