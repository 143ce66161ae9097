/*
 * Retrofit interface with one POST. The body is prebuilt JSON and the response has no body, only a
 * success or failure status.
 */
package com.meldelix.words2.analytics.data;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The WF server's batch stats call (as in wfframework's WFTrackService). */
public interface WFTrackService {

    @POST("stats/batch")
    Call<Void> logEvents(@Query("game_type") String gameType, @Body RequestBody events);
}
