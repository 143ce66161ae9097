/*
 * Retrofit interface for the user data record: GET user_data reads it with item data and badge
 * flags as query parameters, and PUT update writes a map body.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

interface WFUserDataService {
    @GET("user_data")
    Call<UserData> getUserData(@Query("include_item_data") boolean includeItemData, @Query("badges") boolean includeBadges);

    @PUT("update")
    Call<UserData> setUserData(@Body Map<String, Object> data);
}
