/*
 * Declares the auth endpoints relative to the base URL. Two methods share users/token and differ
 * only in the query parameter they send.
 */
package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the authentication resources; paths are resolved against the provider's
 * base URL.
 */
interface WFAuthService {

    /**
     * POST with query parameters only, no request body.
     */
    @POST("password")
    Call<Void> sendResetPasswordEmail(@Query("login") String emailAddress, @Query("locale") String locale);

    /**
     * The device id travels as the udid query parameter, and the answer is parsed into
     * RecentFromDeviceId.
     */
    @GET("users/recent_from_udid")
    Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String udid);

    /**
     * The id is the game the token is coerced to (the remote service passes its app id); null
     * leaves the parameter out.
     */
    @GET("users/gwf_token")
    Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") Integer coerceGameId);

    /**
     * The null rule is the same as for getZLiveSSOToken: Retrofit leaves out a null query value,
     * so a null id sends the request without coerce_game_id.
     */
    @GET("users/token")
    Call<JSONObject> getGWFToken(@Query("coerce_game_id") Integer coerceGameId);

    /**
     * Shares users/token with getGWFToken but names the social networks whose token comes back.
     */
    @GET("users/token")
    Call<JSONObject> getFBToken(@Query("sn_ids") String snIds);
}
