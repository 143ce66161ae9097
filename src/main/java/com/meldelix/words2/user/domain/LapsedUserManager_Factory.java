/*
 * Dagger factory for LapsedUserManager, which needs the config manager and the game repository.
 * get asks both providers on every call and builds a new manager. create wraps the providers, and
 * newLapsedUserManager builds one from ready objects.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LapsedUserManager_Factory implements Factory<LapsedUserManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public LapsedUserManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public LapsedUserManager get() {
    // Arguments follow the constructor's order: config manager first, game repository second.
    return new LapsedUserManager(configManagerProvider.get(), gameRepositoryProvider.get());
  }

  public static Factory<LapsedUserManager> create(Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new LapsedUserManager_Factory(configManagerProvider, gameRepositoryProvider);
  }

  public static LapsedUserManager newLapsedUserManager(ConfigManager configManager, GameRepository gameRepository) {
    return new LapsedUserManager(configManager, gameRepository);
  }
}
