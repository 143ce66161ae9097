/*
 * Network implementation of CustomTileNetworkProvider, built from the injected OkHttp client, game
 * type, base URL and converter factory, which go unchanged to WFBaseProvider. Each operation
 * forwards its arguments unchanged to the matching method of the inherited service field, whose
 * type is the WFCustomTileService that getServiceClass reports. Each one returns that call's
 * Observable untouched, so this class adds no mapping, retry or error handling.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

public class WFCustomTileProvider extends WFBaseProvider<WFCustomTileService> implements CustomTileNetworkProvider {
  @Inject
  public WFCustomTileProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
    super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
  }

  /**
   * Must name the same interface as the generic argument given to WFBaseProvider, since every call
   * below goes through the service field typed by it.
   */
  @Override
  public Class<WFCustomTileService> getServiceClass() {
    return WFCustomTileService.class;
  }

  @Override
  public Observable<List<CustomTilesetResponse>> fetchStaticData() {
    return this.service.fetchStaticData();
  }

  @Override
  public Observable<CustomTilesetUserDataResponse> fetchCurrentUserData() {
    return this.service.fetchCurrentUserData();
  }

  @Override
  public Observable<Response<Void>> setActive(String id) {
    return this.service.setActive(id);
  }

  @Override
  public Observable<Response<Void>> setFavorite(String id, String rollGroup) {
    return this.service.setFavorite(id, rollGroup);
  }

  @Override
  public Observable<Response<Void>> setDisplayToggle(boolean enable) {
    return this.service.setDisplayToggle(enable);
  }
}
