/*
 * Declares the two POST calls to the experiment service: one asks for the user's assignments and
 * the other logs events. Both take an Authorization header and a body the caller has already
 * built, and each emits the raw response once through an RxJava Observable.
 */
package com.meldelix.words2.eos.data;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The experiment service's REST API. The replies are read as plain JSON by ZOptimizationProvider.
 */
interface ZOptimizationService {

    @POST("optimize/v3/assignments")
    Observable<ResponseBody> assignUser(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("optimize/v3/events")
    Observable<ResponseBody> logEvents(@Header("Authorization") String authorization, @Body RequestBody body);
}
