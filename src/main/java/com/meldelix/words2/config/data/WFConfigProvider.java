/*
 * Fetches a user's remote configuration as an RxJava Observable through the inherited service,
 * whose interface getServiceClass names, and turns each JSON reply into a GetConfigCommandResult
 * wrapping a plain map.
 */
package com.meldelix.words2.config.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFConfigProvider extends WFBaseProvider<WFConfigService> implements ConfigProvider {
  /**
   * Injected Gson, used only to turn reply JSON into a Map; its registered adapters decide how the
   * values are typed.
   */
  private final Gson gson;

  @Inject
  public WFConfigProvider(@Named("wf_okhttp_client") final OkHttpClient client, @Named("game_type") final String gameType, @Named("base_url") final String baseUrl, final WFServiceConverterFactory factory, @Named("wf_autovalue_gson") final Gson gson) {
    super(client, gameType, baseUrl, factory);
    this.gson = gson;
  }

  @Override
  public Class getServiceClass() {
    return WFConfigService.class;
  }

  private GetConfigCommandResult toConfigResult(JsonObject jsonObject) {
    return GetConfigCommandResult.create(this.gson.fromJson(jsonObject, Map.class));
  }

  @Override
  public Observable<GetConfigCommandResult> fetchConfig(int userId) {
    // Conversion runs inside map, so it happens once per emitted reply, and any Gson error reaches
    // subscribers as onError.
    return this.service.fetchConfig(userId).map(this::toConfigResult);
  }
}
