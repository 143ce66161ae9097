/*
 * Retrofit turns each method into an HTTP GET relative to the base URL: path placeholders take the
 * ids, and the ids and fields strings go out as query parameters. The two stats/users methods
 * differ only in returning a Call for callbacks or an Observable.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints of the stats service. Ids and field names travel as comma-separated strings.
 */
interface W2BuzzStatsService {

    /**
     * For example, user 42 with fields "gamesPlayed,totalScore" asks for stats/users/42 with the
     * fields parameter set to that string.
     */
    @GET("stats/users/{user_id}")
    Call<UserStats> fetchBigDataUserStats(@Path("user_id") long userId, @Query("fields") String fields);

    @GET("stats/users/{user_id}/rivals/{rival_id}")
    Call<HashMap<String, UserStats>> fetchBigDataRivalryStats(@Path("user_id") long userId,
                                                              @Path("rival_id") Long rivalId,
                                                              @Query("fields") String fields);

    @GET("stats/users")
    Call<HashMap<Long, UserStats>> fetchBigDataStatsForUsers(@Query("ids") String userIds, @Query("fields") String fields);

    @GET("stats/users")
    Observable<HashMap<Long, UserStats>> fetchBigDataStatsForUsersObservable(@Query("ids") String userIds,
                                                                            @Query("fields") String fields);
}
