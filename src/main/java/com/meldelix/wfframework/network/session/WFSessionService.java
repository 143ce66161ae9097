/*
 * Retrofit interface whose methods each return a Call<User> that the provider enqueues. Only
 * checkGooglePlusUser posts to sessions/create_google. The other five all post to sessions/create
 * and differ only in their body type or header.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WFSessionService
{
    @POST("sessions/create_google")
    Call<User> checkGooglePlusUser(@Body Map<String, Object> body);

    @POST("sessions/create")
    Call<User> loginUser(@Body LoginRequest request);

    /**
     * This call carries no body. The token is sent as the X-Access-Google-Token header.
     */
    @POST("sessions/create")
    Call<User> loginNewGooglePlusUser(@Header("X-Access-Google-Token") String googleAuthHeader);

    @POST("sessions/create")
    Call<User> loginNewGooglePlusAndFbUser(@Body Map<String, Object> body);

    @POST("sessions/create")
    Call<User> loginGooglePlusAndGwfUser(@Body Map<String, Object> body);

    /**
     * Combines a header token with a free-form map body.
     */
    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String accessToken, @Body Map<String, Object> data);
}
