/*
 * Dagger factory for SoloModeManager that holds one provider per constructor argument. create()
 * wraps the providers without resolving any of them. get() resolves all seven and builds a
 * manager, and newSoloModeManager() builds one directly from instances the caller already has.
 * This class keeps no instance, so each get() returns a new object.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloModeManager_Factory implements Factory<SoloModeManager> {
  /**
   * Providers are stored instead of instances, so no lookup happens until get().
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public SoloModeManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public SoloModeManager get() {
    // Providers are resolved in the order of SoloModeManager's constructor parameters. If that
    // constructor changes, this call and both static builders must change with it.
    return new SoloModeManager(exceptionLoggerProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), userCenterProvider.get(), gameNotificationManagerProvider.get(), zTrackManagerProvider.get(), moveRepositoryProvider.get());
  }

  public static Factory<SoloModeManager> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // Same as the constructor, but typed as the Factory interface so callers depend only on get().
    return new SoloModeManager_Factory(exceptionLoggerProvider, gameRepositoryProvider, applicationProvider, userCenterProvider, gameNotificationManagerProvider, zTrackManagerProvider, moveRepositoryProvider);
  }

  public static SoloModeManager newSoloModeManager(ExceptionLogger exceptionLogger, GameRepository gameRepository, Words2Application application, Words2UserCenter userCenter, GameNotificationManager gameNotificationManager, ZTrackManager zTrackManager, MoveRepository moveRepository) {
    // Bypasses the providers and passes the seven instances straight to the constructor.
    return new SoloModeManager(exceptionLogger, gameRepository, application, userCenter, gameNotificationManager, zTrackManager, moveRepository);
  }
}
