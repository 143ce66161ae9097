package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NudgeManager_Factory implements Factory<NudgeManager> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  public NudgeManager_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new NudgeManager from the current provider values on every call; any singleton
   * scoping is applied outside this class.
   */
  @Override
  public NudgeManager get() {
    return new NudgeManager(gameRepositoryProvider.get(), applicationProvider.get());
  }

  public static Factory<NudgeManager> create(Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider) {
    return new NudgeManager_Factory(gameRepositoryProvider, applicationProvider);
  }

  /**
   * Constructs directly from the given dependencies, skipping the providers.
   */
  public static NudgeManager newNudgeManager(GameRepository gameRepository,
      Words2Application application) {
    return new NudgeManager(gameRepository, application);
  }
}
