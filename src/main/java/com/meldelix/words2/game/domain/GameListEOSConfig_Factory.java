/*
 * Supplies GameListEOSConfig for Dagger, either from a provider of EOSManager or from a manager
 * already at hand.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListEOSConfig_Factory implements Factory<GameListEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public GameListEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GameListEOSConfig get() {
    // Builds a new instance and fetches the manager from the provider on every call; the factory
    // keeps no instance.
    return new GameListEOSConfig(eosManagerProvider.get());
  }

  public static Factory<GameListEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new GameListEOSConfig_Factory(eosManagerProvider);
  }

  public static GameListEOSConfig newGameListEOSConfig(EOSManager eosManager) {
    return new GameListEOSConfig(eosManager);
  }
}
