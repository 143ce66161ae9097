/*
 * Declares two Retrofit endpoints on the one user_data path, told apart by GET and POST. Both add
 * game_type as a query parameter, and the badge flag is written into the query as true or false.
 */
package com.meldelix.words2.userdata.data;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service of the user data calls. The replies are read as raw bodies, since UserData
 * parses the server's JSON itself.
 */
public interface WFUserDataService {

    @GET("user_data")
    Observable<ResponseBody> getUserData(@Query("game_type") String gameType,
                                         @Query("include_badge_progress") boolean includeBadgeProgress);

    @POST("user_data")
    Observable<ResponseBody> setUserData(@Query("game_type") String gameType, @Body RequestBody body);
}
