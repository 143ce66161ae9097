/*
 * Retrofit interface mapping each user request to its HTTP method, path, query parameters and body
 * for WFUserProvider. Several methods share one path and differ only in parameters or body type,
 * so the annotations rather than the path tell the requests apart.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.datamodel.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface WFUserService {
    /**
     * Shares GET users with fetchUserWithUsername; the id query parameter selects by id instead of
     * by name.
     */
    @GET("users")
    Call<User> fetchUserWithId(@Query("id") long userId);

    @GET("users")
    Call<User> fetchUserWithUsername(@Query("name") String username);

    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String facebookIds, @Query("badges") boolean includeBadges);

    @GET("users/matching_gwfids")
    Call<List<User>> fetchUsersMatchingGwfIds(@Query("gwf_ids") String googleIds, @Query("any_game_type") boolean anyGame, @Query("badges") boolean includeBadges);

    /**
     * Same path as fetchUsersMatchingGwfIds, but with ids and snid parameters in place of gwf_ids
     * and the flags.
     */
    @GET("users/matching_gwfids")
    Call<List<User>> fetchUsersByGoogleIds(@Query("ids") String googleIds, @Query("snid") String snid);

    @POST("users")
    Call<User> registerUser(@Body RegisterUserRequestBody args);

    /**
     * Both this and setEnabledLanguages PUT to users/{userId}; only the body type differs.
     */
    @PUT("users/{userId}")
    Call<Void> setUserInfo(@Path("userId") long playerId, @Body Map<String, Object> data);

    @PUT("users/{userId}")
    Call<Void> setEnabledLanguages(@Path("userId") long playerId, @Body EnabledLanguagesRequestBody body);

    @POST("users/accept_eula")
    Call<Void> acceptEula();

    @POST("users/create_with_no_creds")
    Call<User> createWithNoCreds();

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();

}
