/*
 * Retrofit GET of config with user_id as query parameter; the JSON body arrives through an
 * Observable.
 */
package com.meldelix.words2.config.data;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The game server's config endpoint.
 */
interface WFConfigService {

    @GET("config")
    Observable<JsonObject> fetchConfig(@Query("user_id") int userId);
}
