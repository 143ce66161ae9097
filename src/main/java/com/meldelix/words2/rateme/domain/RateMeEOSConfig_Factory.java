/*
 * Supplies RateMeEOSConfig instances: get() builds a fresh one with the EOSManager its provider
 * returns, create() wraps a provider, and newRateMeEOSConfig builds one directly, reaching the
 * package-private constructor from the same package.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeEOSConfig_Factory implements Factory<RateMeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public RateMeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {  
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public RateMeEOSConfig get() {  
    return new RateMeEOSConfig(eosManagerProvider.get());
  }

  public static Factory<RateMeEOSConfig> create(Provider<EOSManager> eosManagerProvider) {  
    return new RateMeEOSConfig_Factory(eosManagerProvider);
  }

  public static RateMeEOSConfig newRateMeEOSConfig(EOSManager eosManager) {  
    return new RateMeEOSConfig(eosManager);
  }
}
