/*
 * Dagger factory for AppTrackingManager. get resolves an EOS config and a server time provider
 * from their providers and builds a new manager on each call. create wraps the two providers in a
 * new factory.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingManager_Factory implements Factory<AppTrackingManager> {
  private final Provider<AppTrackingEOSConfig> eosConfigProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  public AppTrackingManager_Factory(Provider<AppTrackingEOSConfig> eosConfigProvider, Provider<ServerTimeProvider> serverTimeProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public AppTrackingManager get() {
    return new AppTrackingManager(eosConfigProvider.get(), serverTimeProvider.get());
  }

  public static Factory<AppTrackingManager> create(
      Provider<AppTrackingEOSConfig> eosConfigProvider, Provider<ServerTimeProvider> serverTimeProvider) {
    return new AppTrackingManager_Factory(eosConfigProvider, serverTimeProvider);
  }

  /**
   * Builds a manager directly from instances the caller already has, without going through
   * providers.
   */
  public static AppTrackingManager newAppTrackingManager(
          AppTrackingEOSConfig eosConfig, ServerTimeProvider serverTimeProvider) {
    return new AppTrackingManager(eosConfig, serverTimeProvider);
  }
}
