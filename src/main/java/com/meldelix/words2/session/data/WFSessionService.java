package com.meldelix.words2.session.data;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every login posts to the same path; only the body shape and the token header tell them apart.
 */
public interface WFSessionService
{
    @POST("sessions/create")
    Call<User> loginUser(@Body LoginRequest login);

    @POST("sessions/create")
    Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String token, @Body Map<String, Object> loginParams);

    @POST("sessions/create")
    Call<User> loginFirebasePhoneAuth(@Header("X-Access-Firebase-Token") String token, @Body Map<String, Object> loginParams);

}
