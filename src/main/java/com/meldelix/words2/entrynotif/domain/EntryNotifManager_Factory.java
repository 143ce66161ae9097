/*
 * Builds EntryNotifManager from fourteen providers, one for each constructor dependency. Providers
 * are held instead of instances, so no dependency is resolved until get() runs. create() wraps the
 * providers in a factory, and get() resolves them and delegates to newEntryNotifManager, which
 * calls the manager's package-private @Inject constructor. Because the factory sits in the
 * manager's package, it can reach that constructor.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so it can stand wherever a Provider of
 * EntryNotifManager is expected.
 */
public final class EntryNotifManager_Factory implements Factory<EntryNotifManager>{
  /**
   * One provider per constructor parameter, each kept unresolved until get() is called.
   */
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<EntryNotifEOSConfig> eosConfigProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<GameNotificationManager> gameNotificationManagerProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;


  /**
   * Only stores the providers. No dependency and no manager is created here, so building the
   * factory has no side effects.
   */
  public EntryNotifManager_Factory(Provider<ConfigManager> configManagerProvider,
                                   Provider<EntryNotifEOSConfig> eosConfigProvider,
                                   Provider<GameRepository> gameRepositoryProvider,
                                   Provider<Words2Application> applicationProvider,
                                   Provider<PopupManager> popupManagerProvider,
                                   Provider<GameCenter> gameCenterProvider,
                                   Provider<Words2UserCenter> userCenterProvider,
                                   Provider<ActivityManager> activityManagerProvider,
                                   Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                   Provider<ExceptionLogger> exceptionLoggerProvider,
                                   Provider<Words2UserPreferences> userPreferencesProvider,
                                   Provider<GameNotificationManager> gameNotificationManagerProvider,
                                   Provider<RNSettingsManager> settingsManagerProvider,
                                   Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  @Override
  public EntryNotifManager get() {
    // Every call resolves all fourteen providers afresh and constructs a new manager. This method
    // caches nothing, so a single shared instance for the @Singleton scope has to come from
    // whatever holds and reuses this factory's result.
    return newEntryNotifManager(configManagerProvider.get(), eosConfigProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), popupManagerProvider.get(), gameCenterProvider.get(), userCenterProvider.get(), activityManagerProvider.get(), connectivityManagerProvider.get(), exceptionLoggerProvider.get(), userPreferencesProvider.get(), gameNotificationManagerProvider.get(), settingsManagerProvider.get(), forceUpdateManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface, so callers
   * depend only on get().
   */
  public static Factory<EntryNotifManager> create(Provider<ConfigManager> configManagerProvider,
                                                  Provider<EntryNotifEOSConfig> eosConfigProvider,
                                                  Provider<GameRepository> gameRepositoryProvider,
                                                  Provider<Words2Application> applicationProvider,
                                                  Provider<PopupManager> popupManagerProvider,
                                                  Provider<GameCenter> gameCenterProvider,
                                                  Provider<Words2UserCenter> userCenterProvider,
                                                  Provider<ActivityManager> activityManagerProvider,
                                                  Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                  Provider<ExceptionLogger> exceptionLoggerProvider,
                                                  Provider<Words2UserPreferences> userPreferencesProvider,
                                                  Provider<GameNotificationManager> gameNotificationManagerProvider,
                                                  Provider<RNSettingsManager> settingsManagerProvider,
                                                  Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new EntryNotifManager_Factory(configManagerProvider, eosConfigProvider, gameRepositoryProvider, applicationProvider, popupManagerProvider, gameCenterProvider, userCenterProvider, activityManagerProvider, connectivityManagerProvider, exceptionLoggerProvider, userPreferencesProvider, gameNotificationManagerProvider, settingsManagerProvider, forceUpdateManagerProvider);
  }

  /**
   * Lets code that already holds the fourteen instances build a manager without providers. Being
   * public, it gives code outside this package a way to reach the package-private constructor.
   */
  public static EntryNotifManager newEntryNotifManager(ConfigManager configManager,
                                                       EntryNotifEOSConfig entryNotifEOSConfig,
                                                       GameRepository gameRepository,
                                                       Words2Application words2Application,
                                                       PopupManager popupManager, GameCenter gameCenter,
                                                       Words2UserCenter userCenter,
                                                       ActivityManager activityManager,
                                                       Words2ConnectivityManager connectivityManager,
                                                       ExceptionLogger exceptionLogger,
                                                       Words2UserPreferences userPreferences,
                                                       GameNotificationManager gameNotificationManager,
                                                       RNSettingsManager settingsManager,
                                                       ForceUpdateManager forceUpdateManager) {
    // Argument order follows the constructor's parameter order, starting config, EOS config,
    // repository, application. Every parameter type is distinct, so passing two in the wrong order
    // fails to compile instead of wiring the wrong dependency.
    return new EntryNotifManager(configManager,
        entryNotifEOSConfig, gameRepository, words2Application, popupManager, gameCenter, userCenter, activityManager, connectivityManager, exceptionLogger, userPreferences, gameNotificationManager, settingsManager, forceUpdateManager);
  }
}
