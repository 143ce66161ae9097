/*
 * Dagger factory for NudgeManager. get builds a new manager from the repository, the application
 * and the game provider supplied by its three providers. create wraps those providers in a
 * factory. newNudgeManager calls the same constructor directly with ready values and no providers.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameProvider;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NudgeManager_Factory implements Factory<NudgeManager> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameProvider> gameProviderProvider;

  public NudgeManager_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider, Provider<GameProvider> gameProviderProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gameProviderProvider = gameProviderProvider;
  }

  @Override
  public NudgeManager get() {
    // Each call constructs a new NudgeManager and calls get once on each of the three providers,
    // in constructor order.
    return new NudgeManager(gameRepositoryProvider.get(), applicationProvider.get(), gameProviderProvider.get());
  }

  public static Factory<NudgeManager> create(Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider, Provider<GameProvider> gameProviderProvider) {
    return new NudgeManager_Factory(gameRepositoryProvider, applicationProvider, gameProviderProvider);
  }

  /**
   * Lets code in this package build the manager through its package-private constructor without
   * providers.
   */
  public static NudgeManager newNudgeManager(GameRepository gameRepository,
      Words2Application application, GameProvider gameProvider) {
    return new NudgeManager(gameRepository, application, gameProvider);
  }
}
