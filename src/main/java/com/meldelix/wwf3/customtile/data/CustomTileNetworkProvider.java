/*
 * Server calls for custom tiles. Per W3CustomTileDxModule, WFCustomTileProvider is what is
 * supplied for this interface. The two reads emit parsed bodies. The three setters emit the raw
 * Retrofit Response, and with Retrofit's Rx adapter an error status arrives as a value rather than
 * an error, so callers must check its status code.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * The custom tile calls to the server: the tilesets on offer, the user's own tileset data, and
 * the active tileset, favorites and display toggle that the user sets.
 */
public interface CustomTileNetworkProvider {
    Observable<List<CustomTilesetResponse>> fetchStaticData();

    Observable<CustomTilesetUserDataResponse> fetchCurrentUserData();

    Observable<Response<Void>> setActive(String id);

    Observable<Response<Void>> setFavorite(String id, String rollGroup);

    Observable<Response<Void>> setDisplayToggle(boolean enable);
}
