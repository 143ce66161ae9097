/*
 * Builds GameNotificationManager instances for dependency injection from seventeen providers, one
 * per constructor argument. The constructor only stores the providers. get asks each provider for
 * its value at call time and passes the values in constructor order, so whether instances are
 * shared depends on how each binding is scoped. GameCenter alone is passed as a Lazy wrapper, so
 * it is resolved when the manager first uses it rather than when the manager is built. create is
 * the static entry point over providers, and newGameNotificationManager builds directly from
 * values already in hand.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNotificationManager_Factory implements Factory<GameNotificationManager> {
  /**
   * Each field holds the provider for the constructor argument at the same position. No provider
   * is asked for a value until get runs.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RichNotificationConfig> richNotificationConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  /**
   * The argument order matches create and the manager's constructor. The body only assigns, so
   * building the factory creates none of the dependencies.
   */
  public GameNotificationManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  /**
   * Creates a new manager on every call and does not cache the result.
   */
  @Override
  public GameNotificationManager get() {
    // DoubleCheck.lazy wraps the GameCenter provider so that its value is fetched once, on the
    // first get of that Lazy, and then reused. A fresh wrapper is made for each manager, so two
    // managers each trigger their own first fetch.
    return new GameNotificationManager(activityManagerProvider.get(), 
        words2ApplicationProvider.get(), localStorageProvider.get(), zTrackHelperProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), richNotificationConfigProvider.get(), imageLoaderManagerProvider.get(), appIconBadgeManagerProvider.get(), zTrackManagerProvider.get(), notificationManagerProvider.get(), DoubleCheck.lazy(gameCenterProvider), gameRepositoryProvider.get(), moveRepositoryProvider.get(), activityLifecycleListenerProvider.get(), reactNativeEOSConfigProvider.get(), rnSettingsManagerProvider.get());
  }

  /**
   * Same as calling the constructor, but returns the factory typed as
   * Factory<GameNotificationManager>.
   */
  public static Factory<GameNotificationManager> create(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    // Passes the providers through unchanged and in the constructor's order, so nothing is
    // resolved yet.
    return new GameNotificationManager_Factory(activityManagerProvider, words2ApplicationProvider, localStorageProvider, zTrackHelperProvider, userCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, zTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rnSettingsManagerProvider);
  }

  /**
   * Bypasses the providers: the caller supplies every value, with GameCenter already wrapped in
   * Lazy, so nothing is resolved here.
   */
  public static GameNotificationManager newGameNotificationManager(
      ActivityManager activityManager, Words2Application words2Application,
      LocalStorage localStorage, Words2ZTrackHelper zTrackHelper, Words2UserCenter userCenter,
      ExceptionLogger exceptionLogger, RichNotificationConfig richNotificationConfig,
      ImageLoaderManager imageLoaderManager, AppIconBadgeManager appIconBadgeManager,
      ZTrackManager zTrackManager, NotificationManager notificationManager,
      Lazy<GameCenter> gameCenter, GameRepository gameRepository,
      MoveRepository moveRepository, ActivityLifecycleListener activityLifecycleListener,
      ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnSettingsManager) {
    // Every argument is passed as given, so the Lazy GameCenter is not resolved here either.
    return new GameNotificationManager(activityManager, words2Application, localStorage, zTrackHelper, userCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, appIconBadgeManager, zTrackManager, notificationManager, gameCenter, gameRepository, moveRepository, activityLifecycleListener, reactNativeEOSConfig, rnSettingsManager);
  }
}
