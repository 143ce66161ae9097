/*
 * Dagger factory for SyncServiceManager. It holds providers for the config manager, the
 * application and the game sync manager, and on each get builds a new manager from their current
 * values.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncServiceManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.appProvider = appProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  @Override
  public SyncServiceManager get() {
    // Nothing is cached here, so any single-instance behaviour has to come from a scoped binding
    // that wraps this factory.
    return new SyncServiceManager(configManagerProvider.get(), appProvider.get(), gameSyncManagerProvider.get());
  }

  public static Factory<SyncServiceManager> create(Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    // Does the same as the constructor, exposed as a static create method.
    return new SyncServiceManager_Factory(configManagerProvider, appProvider, gameSyncManagerProvider);
  }

  public static SyncServiceManager newSyncServiceManager(ConfigManager configManager, Words2Application app, GameSyncManager gameSyncManager) {
    // Builds a manager from ready instances, skipping the providers, with the arguments in the
    // same order.
    return new SyncServiceManager(configManager, app, gameSyncManager);
  }
}
