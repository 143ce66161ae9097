/*
 * Retrofit interface posting an events batch to stats/batch; the response carries no body.
 */
package com.meldelix.wfframework.network.track;

import com.meldelix.wwf2.free.EventsRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFTrackService {
    @POST("stats/batch")
    Call<Void> logEvents(@Body EventsRequestBody eventsData);
}
