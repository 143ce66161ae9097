/*
 * Dagger factory for W3DeepLinkManager: it stores one provider per constructor dependency and, on
 * each get(), resolves all eighteen and passes them to the manager's constructor in its declared
 * order. The static create method wraps the same eighteen providers in a new factory. Nothing is
 * cached here, so every get() builds a new manager; any single-instance behaviour for the
 * @Singleton class must come from whatever wraps this factory.
 */
package com.meldelix.wwf3.deeplink.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DeepLinkManager_Factory implements Factory<W3DeepLinkManager> {
  /**
   * Providers are held unresolved; none of them is asked for a value until get() runs.
   */
  private final Provider<W2BranchManager> branchManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the constructor's zTrackHelper parameter despite its different name.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Feeds the navigator factory that goes to the base class; the manager's own navigator lookups
   * use words3NavigatorFactoryProvider instead.
   */
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  /**
   * Resolved to the factory that getUXActivityNavigator uses; it sits ninth in the constructor,
   * between navigatorFactory and gameNavigatorFactory.
   */
  private final Provider<Words3UXActivityNavigatorFactory> words3NavigatorFactoryProvider;

  /**
   * Passed to the base class; the manager also uses it to open an active solo series game by its
   * id.
   */
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  /**
   * Not passed to the base class; the manager keeps it for inventory and profile navigation, which
   * differ only in the flag given to the navigator it creates.
   */
  private final Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * The four solo series providers feed only the subclass: the ladder navigator, the feature
   * switch, the active game lookup and the ladder event state.
   */
  private final Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  /**
   * Last in both the constructor and get(), matching its place as the final argument of the base
   * class constructor.
   */
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the providers; no dependency is created while the factory itself is built.
   */
  public W3DeepLinkManager_Factory(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3NavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.words3NavigatorFactoryProvider = words3NavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.soloSeriesNavigatorFactoryProvider = soloSeriesNavigatorFactoryProvider;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3DeepLinkManager get() {
    // The order must match the manager's constructor, where the words3 navigator factory is ninth
    // and the profile navigator factory twelfth. Java evaluates the arguments left to right, so
    // the providers are called in the order listed, and one that throws stops construction before
    // the later ones are resolved.
    return new W3DeepLinkManager(
        branchManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        navigatorFactoryProvider.get(),
        words3NavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get(),
        economyEOSConfigProvider.get(),
        profileNavigatorFactoryProvider.get(),
        gameCenterProvider.get(),
        soloSeriesNavigatorFactoryProvider.get(),
        soloSeriesEOSConfigProvider.get(),
        soloSeriesActiveGameManagerProvider.get(),
        soloSeriesStateManagerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Returns the factory through the Factory interface, taking the providers in the same order as
   * the constructor.
   */
  public static Factory<W3DeepLinkManager> create(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3NavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Passes the providers straight through; none of them is called here.
    return new W3DeepLinkManager_Factory(
        branchManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        navigatorFactoryProvider,
        words3NavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        economyEOSConfigProvider,
        profileNavigatorFactoryProvider,
        gameCenterProvider,
        soloSeriesNavigatorFactoryProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesActiveGameManagerProvider,
        soloSeriesStateManagerProvider,
        rnHelperProvider);
  }
}
