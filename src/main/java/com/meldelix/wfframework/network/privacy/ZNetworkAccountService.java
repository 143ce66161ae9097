/*
 * Both calls share one path: GET reads the blocked ids, and POST sends one field map per user, as
 * toMap builds them, and answers with ids.
 */
package com.meldelix.wfframework.network.privacy;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit service of the network account's blocked list.
 */
interface ZNetworkAccountService {

    @GET("networkaccount/blocked_list")
    Call<List<Long>> getBlockedUsers();

    @POST("networkaccount/blocked_list")
    Call<List<Long>> blockUsers(@Body List<Map<String, Object>> users);
}
