/*
 * Serves custom tileset data from JSON resources bundled with the app instead of the network,
 * while keeping the same CustomTileNetworkProvider contract as the real provider. The two fetch
 * methods wait until subscription, load a named resource through StringUtils, parse it with the
 * injected Gson, and emit either the parsed value or the IOException as an error. The three write
 * calls do no I/O and at once emit a successful empty retrofit Response, whatever their arguments.
 */
package com.meldelix.wwf3.customtile.data;

import com.google.gson.Gson;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;

public class WFCustomTileMockDataProvider implements CustomTileNetworkProvider {
  /**
   * Resolved once per instance from the TypeToken subclass; Gson needs this full generic type
   * because List.class alone carries no element type, so elements would not be built as
   * CustomTilesetResponse.
   */
  private final Type listType = new WFCustomTileMockDataProvider$1(this).getType();
  private Gson gson;

  @Inject
  public WFCustomTileMockDataProvider(@Named("w3_autovalue_gson") Gson gson) {
    this.gson = gson;
  }

  @Override
  public Observable<List<CustomTilesetResponse>> fetchStaticData() {
    // defer postpones the resource read and parse until each subscription, so every subscriber
    // triggers a fresh load and nothing is read when the Observable is merely created.
    return Observable.defer(() -> loadStaticData());
  }

  private Observable<List<CustomTilesetResponse>> loadStaticData() {
    try {
      String data = StringUtils.getStringResource("customtiles/get_custom_tiles_response.json");
      return Observable.just(gson.<List<CustomTilesetResponse>>fromJson(data, this.listType));
    } catch (IOException e) {
      // An IOException from reading the resource reaches subscribers as an onError signal instead
      // of being thrown to the caller.
      return Observable.error(e);
    }
  }

  @Override
  public Observable<CustomTilesetUserDataResponse> fetchCurrentUserData() {
    return Observable.defer(() -> loadCurrentUserData());
  }

  private Observable<CustomTilesetUserDataResponse> loadCurrentUserData() {
    try {
      String data = StringUtils.getStringResource("customtiles/get_custom_tiles_user_response.json");
      return Observable.just(gson.fromJson(data, CustomTilesetUserDataResponse.class));
    } catch (IOException e) {
      return Observable.error(e);
    }
  }

  @Override
  public Observable<Response<Void>> setActive(String tilesetId) {
    // No request is made; the tileset id is ignored and a 2xx Response with a null body is emitted
    // at once.
    return Observable.just(Response.<Void>success(null));
  }

  @Override
  public Observable<Response<Void>> setFavorite(String tilesetId, String rollGroup) {
    return Observable.just(Response.<Void>success(null));
  }

  @Override
  public Observable<Response<Void>> setDisplayToggle(boolean enable) {
    return Observable.just(Response.<Void>success(null));
  }
}
