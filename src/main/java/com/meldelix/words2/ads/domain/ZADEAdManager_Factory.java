/*
 * Dagger factory for ZADEAdManager. get() reads the EOS config provider and the track helper
 * provider, then passes both to the constructor. create() only stores the providers and does not
 * call them.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ZADEAdManager on every get(); a scoped component keeps one.
 */
public final class ZADEAdManager_Factory implements Factory<ZADEAdManager> {
  private final Provider<ZADEAdEOSConfig> eosConfigProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public ZADEAdManager_Factory(Provider<ZADEAdEOSConfig> eosConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public ZADEAdManager get() {
    // Each provider is read on every call. Whether it hands back a shared instance or a new one
    // depends on that provider's own binding.
    return new ZADEAdManager(eosConfigProvider.get(), trackHelperProvider.get());
  }

  public static Factory<ZADEAdManager> create(Provider<ZADEAdEOSConfig> eosConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new ZADEAdManager_Factory(eosConfigProvider, trackHelperProvider);
  }
}
