/*
 * Supplies TosEOSConfig instances to Dagger, building a new one on each get() from an EOSManager
 * taken from the stored provider.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosEOSConfig_Factory implements Factory<TosEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public TosEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public TosEOSConfig get() {
    // The provider is queried here on every call, not when the factory is constructed.
    return new TosEOSConfig(eosManagerProvider.get());
  }

  public static Factory<TosEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new TosEOSConfig_Factory(eosManagerProvider);
  }
}
