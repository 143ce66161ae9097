/*
 * Dagger factory that builds a new AppTrackingEOSConfig on every get call, passing it the
 * EOSManager the provider gives at that moment. create just wraps a provider in a new factory and
 * caches nothing.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingEOSConfig_Factory implements Factory<AppTrackingEOSConfig> {
  private final Provider<EOSManager> eosConfigProvider;

  public AppTrackingEOSConfig_Factory(Provider<EOSManager> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public AppTrackingEOSConfig get() {
    return new AppTrackingEOSConfig(eosConfigProvider.get());
  }

  public static Factory<AppTrackingEOSConfig> create(Provider<EOSManager> eosConfigProvider) {
    return new AppTrackingEOSConfig_Factory(eosConfigProvider);
  }
}
