/*
 * Supplies GameCenter instances to the Dagger graph. The factory keeps one Provider for each of
 * GameCenter's fourteen constructor dependencies, so building the factory touches none of them.
 * Those providers are resolved only inside get(). Each get() call passes freshly resolved values
 * to a new GameCenter, and whether calls share instances depends only on the providers' scopes.
 * create returns the factory typed as Factory<GameCenter>, and newGameCenter builds a GameCenter
 * straight from resolved values with no providers involved.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one instance can serve any number of get()
 * calls.
 */
public final class GameCenter_Factory implements Factory<GameCenter> {
  /**
   * Every Provider field is final and set once in the constructor; the fields follow the order of
   * GameCenter's constructor parameters.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The notification manager comes from the toybox package rather than words2; it is the only
   * dependency imported from there.
   */
  private final Provider<INotificationManager> notificationManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The application is the seventh argument here, whereas GameAlarmManager_Factory passes it
   * first; each factory follows its own class's constructor.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so a provider is not asked for its dependency until
   * get() runs.
   */
  public GameCenter_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.buzzStatsRepositoryProvider = buzzStatsRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GameCenter get() {
    // Resolves all fourteen providers on every call, left to right in the order listed, and hands
    // the values to GameCenter's constructor. A provider that throws stops the build before
    // GameCenter is created.
    return new GameCenter(userCenterProvider.get(), gameVersionManagerProvider.get(), localStorageProvider.get(), exceptionLoggerProvider.get(), notificationManagerProvider.get(), configManagerProvider.get(), applicationProvider.get(), zTrackManagerProvider.get(), connectivityManagerProvider.get(), zTrackHelperProvider.get(), buzzStatsRepositoryProvider.get(), gameRepositoryProvider.get(), moveRepositoryProvider.get(), eventBusProvider.get());
  }

  /**
   * Takes the same fourteen providers as the constructor and returns the new factory behind the
   * Factory interface.
   */
  public static Factory<GameCenter> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new GameCenter_Factory(userCenterProvider, gameVersionManagerProvider, localStorageProvider, exceptionLoggerProvider, notificationManagerProvider, configManagerProvider, applicationProvider, zTrackManagerProvider, connectivityManagerProvider, zTrackHelperProvider, buzzStatsRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, eventBusProvider);
  }

  /**
   * Builds a GameCenter directly from values the caller has already resolved, in the same
   * parameter order as get().
   */
  public static GameCenter newGameCenter(Words2UserCenter userCenter, IGameVersionManager gameVersionManager, ILocalStorage localStorage, ExceptionLogger exceptionLogger, INotificationManager notificationManager, ConfigManager configManager, Words2Application application, ZTrackManager zTrackManager, Words2ConnectivityManager connectivityManager, Words2ZTrackHelper zTrackHelper, BuzzStatsRepository buzzStatsRepository, GameRepository gameRepository, MoveRepository moveRepository, EventBus eventBus) {
    return new GameCenter(userCenter, gameVersionManager, localStorage, exceptionLogger, notificationManager, configManager, application, zTrackManager, connectivityManager, zTrackHelper, buzzStatsRepository, gameRepository, moveRepository, eventBus);
  }
}
