/*
 * Dagger factory that builds a BrandedSoloPlayEOSConfig from an EOSManager provider, constructing
 * a new config on each get().
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayEOSConfig_Factory
    implements Factory<BrandedSoloPlayEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public BrandedSoloPlayEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public BrandedSoloPlayEOSConfig get() {
    return new BrandedSoloPlayEOSConfig(eosManagerProvider.get());
  }

  public static Factory<BrandedSoloPlayEOSConfig> create(
      Provider<EOSManager> eosManagerProvider) {
    return new BrandedSoloPlayEOSConfig_Factory(eosManagerProvider);
  }
}
