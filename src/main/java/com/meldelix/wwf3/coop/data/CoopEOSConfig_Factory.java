/*
 * Supplies CoopEOSConfig to the dependency graph by resolving both providers on each get() and
 * calling the injected constructor. It does no caching, so each call builds a new instance and
 * loads remote values again.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopEOSConfig_Factory implements Factory<CoopEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  public CoopEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application> applicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CoopEOSConfig get() {
    // Providers are resolved lazily here and not in the constructor, so the EOSManager and
    // application are only fetched when a config is requested.
    return new CoopEOSConfig(eosManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CoopEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application> applicationProvider) {
    return new CoopEOSConfig_Factory(eosManagerProvider, applicationProvider);
  }
}
