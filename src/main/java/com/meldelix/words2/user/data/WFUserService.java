/*
 * Declares the Retrofit endpoints that WFUserProvider calls, relative to the base URL the provider
 * is built with. Multi-value filters such as id and field lists are single comma-joined query
 * strings. The two PUT users/{userId} methods share one path and differ only in body type.
 */
package com.meldelix.words2.user.data;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

interface WFUserService {
    /**
     * Kept next to the Observable version of the same GET so callback-based callers can still
     * enqueue it.
     */
    @Deprecated
    @GET("users")
    Call<User> fetchUserWithIdCall(@Query("id") long userId);

    @GET("users")
    Observable<User> fetchUserWithId(@Query("id") long userId);

    @GET("users")
    Call<User> fetchUserWithUsername(@Query("name") String username);

    @GET("users/matching_gwfids")
    Call<List<User>> fetchUsersMatchingGwfIds(@Query("gwf_ids") String gwfIds,
                                              @Query("any_game_type") boolean anyGameType,
                                              @Query("fields") String fields);

    @GET("users/matching_fbids")
    Call<List<User>> fetchUsersMatchingFbIds(@Query("fb_ids") String fbIds,
                                             @Query("fields") String fields);

    /**
     * The first argument is sent as the "hash" query parameter; the rest of the registration data
     * goes in the JSON body.
     */
    @POST("users")
    Call<User> registerUser(@Query("hash") String z2ConversationsHash, @Body RegisterUserRequestBody registerUserRequestBody);

    @PUT("users/{userId}")
    Call<Void> setEnabledLanguages(@Path("userId") long userId, @Body EnabledLanguagesRequestBody languagesRequestBody);

    @PUT("users/{userId}")
    Call<Void> setUserInfo(@Path("userId") long userId, @Body Map<String, Object> user);

    @PUT("purchases/unregister")
    Call<Void> unregisterPurchase();

    @POST("users/accept_eula")
    Call<Void> acceptEula();

    /**
     * A POST whose inputs are all query parameters, so no body is sent.
     */
    @POST("users/presence")
    Call<Map<String, Long>> fetchPresenceForUsers(@Query("snid") String publisherUserId,
                                                  @Query("ids") String ids);
}
