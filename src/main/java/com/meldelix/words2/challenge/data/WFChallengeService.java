/*
 * Declares the Retrofit HTTP endpoints for challenges, with paths relative to the base URL the
 * provider is built with, and is package-private, so only this package uses it directly. Both
 * fetch methods hit GET users/challenges and differ only in their query parameters and one header.
 * They return RxJava Observables, while the opt-in, opt-out and unlock calls return Call objects
 * that the caller enqueues.
 */
package com.meldelix.words2.challenge.data;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface WFChallengeService {
    @GET("users/challenges")
    Observable<JSONObject> fetchUserChallenges(@Query("challenge_types") String challengeTypesToFetch,
                                               @Query("future_challenge_types") String futureChallengeTypesToFetch,
                                               @Query("recently_expired_challenge_types") String recentlyExpiredChallengeTypesToFetch);

    @GET("users/challenges")
    Observable<JSONObject> fetchPersonalChallenges(@Query("only_personal_challenges") boolean onlyPersonalChallenges,
                                                   @Query("future_challenge_types") String futureChallengeTypesToFetch,
                                                   @Query("future_challenge_limit") int futureChallengeLimit,
                                                   @Query("recently_expired_challenge_types") String recentlyExpiredChallengeTypesToFetch,
                                                   @Header("associatedRNEvent") String associatedRNEvent);

    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithchallengeType(@Query("challenge_type") String challengeType);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithchallengeType(@Query("challenge_type") String challengeType);

    /**
     * Both values go in the query string, not in a request body, even though this is a POST.
     */
    @POST("users/unlock")
    Call<JSONObject> bypassAttemptWaitCooldown(@Query("challenge_id") String challengeId,
                                               @Query("goal_index") String challengeGoalIndex);

}
