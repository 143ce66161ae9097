/*
 * Dagger factory for GameCreateManager. It holds one Provider for each of the ten constructor
 * dependencies and resolves them only when a manager is requested. The instance method get builds
 * from the providers. The static create wraps providers in a new factory, and the static
 * newGameCreateManager builds from ready instances. Because the manager's constructor is
 * package-private, code in other packages can obtain a manager only through these methods.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCreateManager_Factory implements Factory<GameCreateManager> {
  /**
   * The fields are providers rather than instances, so no dependency is resolved before get()
   * runs; their order follows the constructor's parameters.
   */
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<GameAlarmManager> gameAlarmManagerProvider;
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public GameCreateManager_Factory(Provider<GameRepository> gameRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameObservers> gameObserversProvider, Provider<GameAlarmManager> gameAlarmManagerProvider, Provider<RNHelper> rnHelperProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameAlarmManagerProvider = gameAlarmManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Each call invokes get() on every provider and returns a new GameCreateManager; the factory
   * itself keeps no manager.
   */
  @Override
  public final GameCreateManager get() {
    return new GameCreateManager(gameRepositoryProvider.get(), userRepositoryProvider.get(), applicationProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), zTrackManagerProvider.get(), exceptionLoggerProvider.get(), gameObserversProvider.get(), gameAlarmManagerProvider.get(), rnHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<GameCreateManager> create(Provider<GameRepository> gameRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameObservers> gameObserversProvider, Provider<GameAlarmManager> gameAlarmManagerProvider, Provider<RNHelper> rnHelperProvider) {
    return new GameCreateManager_Factory(gameRepositoryProvider, userRepositoryProvider, applicationProvider, userCenterProvider, gameCenterProvider, zTrackManagerProvider, exceptionLoggerProvider, gameObserversProvider, gameAlarmManagerProvider, rnHelperProvider);
  }

  /**
   * Proxies {@link GameCreateManager#GameCreateManager(GameRepository, UserRepository, Words2Application, Words2UserCenter, GameCenter, ZTrackManager, ExceptionLogger, GameObservers, GameAlarmManager, RNHelper)} .
   */
  public static GameCreateManager newGameCreateManager(GameRepository gameRepository, UserRepository userRepository, Words2Application application, Words2UserCenter userCenter, GameCenter gameCenter, ZTrackManager zTrackManager, ExceptionLogger exceptionLogger, GameObservers gameObservers, GameAlarmManager gameAlarmManager, RNHelper rnHelper) {
    // Skips the providers entirely, for callers that already hold every dependency.
    return new GameCreateManager(gameRepository, userRepository, application, userCenter, gameCenter, zTrackManager, exceptionLogger, gameObservers, gameAlarmManager, rnHelper);
  }
}
