/*
 * Retrofit interface that fetches a leaderboard as an observable and posts the opt-out flag as a
 * form.
 */
package com.meldelix.words2.leaderboard.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service of the leaderboard resource.
 */
interface WFLeaderboardService {

    /**
     * Retrofit repeats the list as one user_ids[] parameter per id, so ids 1 and 2 give
     * user_ids[]=1&user_ids[]=2.
     */
    @GET("leaderboards")
    Observable<LeaderboardData> fetchLeaderboardObservable(@Query("user_ids[]") List<Long> userIds,
                                                           @Query("filter") String filter,
                                                           @Query("locale") String localeCode);

    @FormUrlEncoded
    @POST("leaderboards/opt_out")
    Call<Void> optOutFromLeaderboard(@Field("opt_out") boolean optOut);
}
