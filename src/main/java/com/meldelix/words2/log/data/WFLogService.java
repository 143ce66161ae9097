/*
 * Declares the three Retrofit POST calls for logging, each returning an Rx Observable of a
 * response with no body. Path placeholders bind to @Path parameters by name, not by position.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface WFLogService {
    /**
     * clientId is declared before snId even though sn_id comes first in the path; binding is by
     * name.
     */
    @POST("log/v1/app/{app_id}/perf/sn/{sn_id}/client/{client_id}/metrics")
    Observable<Response<Void>> logPerfEvents(@Path("app_id") int appId, @Path("client_id") int clientId, @Path("sn_id") String snId, @Body WFLogRequestBodyData.LogPerformanceRequest request);

    /**
     * level fills {level}, and jsonObject is the request body.
     */
    @POST("log/v1/app/{app_id}/level/{level}")
    Observable<Response<Void>> logEventSingle(@Path("app_id") int appId, @Body JsonObject jsonObject, @Path("level") String level);

    /**
     * Posts a whole batch to the plural "levels" path.
     */
    @POST("log/v1/app/{app_id}/levels")
    Observable<Response<Void>> logEventBatched(@Path("app_id") int appId, @Body WFBatchedLogRequestBody body);
}
