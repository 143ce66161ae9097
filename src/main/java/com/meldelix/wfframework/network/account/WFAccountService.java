/*
 * Declares the abuse report call: a POST with the game type as a query parameter and the report
 * map as the request body.
 */
package com.meldelix.wfframework.network.account;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the account resources.
 */
interface WFAccountService {

    @POST("account/abuse_reports")
    Call<Void> reportUserAbuse(@Query("game_type") String gameType, @Body Map<String, Object> report);
}
