/*
 * Builds MigrationEOSConfig for Dagger. At each get call it takes the EOS manager, event bus and
 * application from their providers and passes them to the constructor, which loads all settings at
 * once.
 */
package com.meldelix.words2.migration.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationEOSConfig_Factory implements Factory<MigrationEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  public MigrationEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MigrationEOSConfig get() {
    // Each call builds a new instance and runs initialize again; the providers are asked only
    // here, never when the factory is made.
    return new MigrationEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), applicationProvider.get());
  }

  public static Factory<MigrationEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    return new MigrationEOSConfig_Factory(eosManagerProvider, eventBusProvider, applicationProvider);
  }

  public static MigrationEOSConfig newMigrationEOSConfig(EOSManager eosManager,
      EventBus eventBus, Words2Application application) {
    // Builds an instance without providers, for callers that already hold the three dependencies.
    return new MigrationEOSConfig(eosManager, eventBus, application);
  }
}
