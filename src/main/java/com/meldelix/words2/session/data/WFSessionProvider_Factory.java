/*
 * Builds a WFSessionProvider from an HTTP client, a game type, a base URL, a converter factory and
 * a config manager. The constructor and create() only store the five providers. get() reads all
 * five and returns a new session provider each time, while newWFSessionProvider takes the values
 * directly.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider have the same type, Provider<String>, so only argument
   * position tells them apart. Swapping them in a call still compiles.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> factoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public WFSessionProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.factoryProvider = factoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFSessionProvider get() {
    // The argument order must match the WFSessionProvider constructor: client, game type, base
    // URL, converter factory, config manager.
    return new WFSessionProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), factoryProvider.get(), configManagerProvider.get());
  }

  public static Factory<WFSessionProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new WFSessionProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, factoryProvider, configManagerProvider);
  }

  public static WFSessionProvider newWFSessionProvider(OkHttpClient client, String gameType, String baseUrl, WFServiceConverterFactory factory, ConfigManager configManager) {
    return new WFSessionProvider(client, gameType, baseUrl, factory, configManager);
  }
}
