/*
 * Both endpoints take the Authorization header value from the caller and a prebuilt RequestBody,
 * which Retrofit sends exactly as the provider built it. The answers are parsed by the provider's
 * custom converter factory.
 */
package com.meldelix.wfframework.network.optimization;

import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The experiment service's REST API, on the paths of the legacy EOS calls.
 */
interface ZOptimizationService {

    @POST("optimize/v3/assignments")
    Call<EOSAssignUserResponse> assignUser(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("optimize/v3/events")
    Call<EOSLogEventResponse> logEvents(@Header("Authorization") String authorization, @Body RequestBody body);
}
