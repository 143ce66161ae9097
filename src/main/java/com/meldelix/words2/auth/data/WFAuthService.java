/*
 * Declares the Retrofit endpoints that WFAuthProvider calls, with paths resolved against the base
 * URL. Each method returns an unexecuted Call, which the provider then enqueues.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFAuthService {

    @POST("password")
    Call<Void> sendResetPasswordEmail(@Query("login") String emailAddress, @Query("locale") String locale);

    @GET("users/recent_from_udid")
    Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String udid);

    @GET("users/gwf_token")
    Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") final Integer coerceGameId, @Query("game_token") String gameToken);

    /**
     * getGWFToken and getFBToken share users/token and differ only in their query parameters,
     * coerce_game_id or sn_ids.
     */
    @GET("users/token")
    Call<JSONObject> getGWFToken(@Query("coerce_game_id") final Integer coerceGameId, @Query("game_token") String gameToken);

    @GET("users/token")
    Call<JSONObject> getFBToken(@Query("sn_ids") String snIds, @Query("game_token") String gameToken);
}
