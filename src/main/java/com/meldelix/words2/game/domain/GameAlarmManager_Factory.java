/*
 * Supplies GameAlarmManager instances to the Dagger graph. The factory stores one javax.inject
 * Provider per constructor dependency and resolves them only when get() is called. Each call
 * therefore builds a new manager from whatever those providers return at that moment. create wraps
 * the providers in a factory, while newGameAlarmManager builds a manager directly from values
 * already resolved.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAlarmManager_Factory implements Factory<GameAlarmManager> {
  /**
   * Held unresolved; no dependency is fetched until get() runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<SoloModeManager> soloModeManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  public GameAlarmManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SoloModeManager> soloModeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.soloModeManagerProvider = soloModeManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  /**
   * Calls every provider once, in the order of the constructor's parameters, and passes the
   * results straight to GameAlarmManager. Whether repeated calls share instances depends on how
   * each provider is scoped.
   */
  @Override
  public GameAlarmManager get() {
    return new GameAlarmManager(applicationProvider.get(), gameObserversProvider.get(), syncServiceManagerProvider.get(), gameRepositoryProvider.get(), soloModeManagerProvider.get(), moveRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it resolves nothing.
   */
  public static Factory<GameAlarmManager> create(Provider<Words2Application> applicationProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SoloModeManager> soloModeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new GameAlarmManager_Factory(applicationProvider, gameObserversProvider, syncServiceManagerProvider, gameRepositoryProvider, soloModeManagerProvider, moveRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all six dependencies.
   */
  public static GameAlarmManager newGameAlarmManager(Words2Application application, GameObservers gameObservers, SyncServiceManager syncServiceManager, GameRepository gameRepository, SoloModeManager soloModeManager, MoveRepository moveRepository) {
    return new GameAlarmManager(application, gameObservers, syncServiceManager, gameRepository, soloModeManager, moveRepository);
  }
}
