/*
 * Retrofit interface for the custom tile endpoints. The two GETs parse a tileset list and the
 * user's data. The three PUTs send their values only as query parameters, with no request body,
 * and return the bare Response so the status can be read.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative to the base URL the provider is built with.
 */
interface WFCustomTileService {
    @GET("custom_tiles")
    Observable<List<CustomTilesetResponse>> fetchStaticData();

    @GET("custom_tiles/user")
    Observable<CustomTilesetUserDataResponse> fetchCurrentUserData();

    @PUT("custom_tiles/user/active")
    Observable<Response<Void>> setActive(@Query("custom_tileset_id") String id);

    /**
     * Both values travel in the query string; a null roll group is likewise dropped from the URL.
     */
    @PUT("custom_tiles/user/favorite")
    Observable<Response<Void>> setFavorite(@Query("custom_tileset_id") String id, @Query("roll_group") String rollGroup);

    /**
     * The boolean is written into the URL as the text true or false.
     */
    @PUT("custom_tiles/user/display_toggle")
    Observable<Response<Void>> setDisplayToggle(@Query("enabled") boolean enable);
}
