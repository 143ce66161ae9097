/*
 * Dagger factory that builds AchievementsGamesListFtuePopupReceiver from eight providers, one per
 * constructor argument.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsGamesListFtuePopupReceiver_Factory implements Factory<AchievementsGamesListFtuePopupReceiver> {
  /**
   * Each provider field matches one receiver constructor parameter; all are final and set only by
   * the constructor.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<AchievementsRepository> repositoryProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The constructor only stores the providers, so no dependency is resolved until get() is called.
   */
  public AchievementsGamesListFtuePopupReceiver_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * This class caches nothing, so every get() resolves all eight providers and makes a new
   * receiver, and that receiver's constructor may at once run the FTUE eligibility check and start
   * loads.
   */
  @Override
  public AchievementsGamesListFtuePopupReceiver get() {
    // Arguments follow the receiver constructor's parameter order, where popupManager comes before
    // userCenter and eosConfig, unlike the receiver's field order; keep this order when parameters
    // change.
    return new AchievementsGamesListFtuePopupReceiver(
        applicationProvider.get(),
        repositoryProvider.get(),
        uiManagerProvider.get(),
        navigatorFactoryProvider.get(),
        popupManagerProvider.get(),
        userCenterProvider.get(),
        eosConfigProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; each provider has a distinct generic type,
   * so passing arguments in the wrong order fails to compile instead of silently mixing
   * dependencies.
   */
  public static Factory<AchievementsGamesListFtuePopupReceiver> create(
      Provider<Words2Application> applicationProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementsGamesListFtuePopupReceiver_Factory(
        applicationProvider,
        repositoryProvider,
        uiManagerProvider,
        navigatorFactoryProvider,
        popupManagerProvider,
        userCenterProvider,
        eosConfigProvider,
        exceptionLoggerProvider);
  }
}
