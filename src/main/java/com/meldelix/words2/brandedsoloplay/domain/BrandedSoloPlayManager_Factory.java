/*
 * Dagger factory for BrandedSoloPlayManager that takes the EOS config, user repository and game
 * repository from providers.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayManager_Factory
    implements Factory<BrandedSoloPlayManager> {
  private final Provider<BrandedSoloPlayEOSConfig> eosConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public BrandedSoloPlayManager_Factory(
      Provider<BrandedSoloPlayEOSConfig> eosConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public BrandedSoloPlayManager get() {
    // Each call runs the manager constructor. That constructor registers the new instance with the
    // event bus, reads its shared preferences and may start a user fetch. Whether one shared
    // manager exists therefore depends on the scope wrapped around this factory.
    return new BrandedSoloPlayManager(
        eosConfigProvider.get(), userRepositoryProvider.get(), gameRepositoryProvider.get());
  }

  public static Factory<BrandedSoloPlayManager> create(
      Provider<BrandedSoloPlayEOSConfig> eosConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // This behaves the same as the constructor and returns the result typed as Factory.
    return new BrandedSoloPlayManager_Factory(
        eosConfigProvider, userRepositoryProvider, gameRepositoryProvider);
  }
}
