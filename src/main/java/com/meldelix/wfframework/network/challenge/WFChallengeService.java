/*
 * Declares the challenge endpoints: a GET of the user's challenges and two PUTs that pass the
 * challenge type as a query parameter and send no body.
 */
package com.meldelix.wfframework.network.challenge;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFChallengeService {

    @GET("users/challenges")
    Call<JSONObject> fetchUserChallenges();

    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithChallengeType(@Query("challenge_type") String challengeType);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithChallengeType(@Query("challenge_type") String challengeType);
}
