/*
 * Builds a W2DeepLinkManager from twelve injected providers, one per constructor argument. The
 * static create method and the constructor only store the providers, and nothing is resolved until
 * get() runs. get() pulls one value from every provider and passes them straight into the
 * manager's constructor. Each get() call builds a new manager, so whether its collaborators are
 * shared instances depends only on how the supplied providers behave.
 */
package com.meldelix.words2.deeplink.domain;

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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * Each field holds a provider rather than a resolved object, so the dependency is looked up at
   * every get() call instead of once when this factory is built.
   */
  private final Provider<W2BranchManager> branchManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers without calling any of them, so building this factory does not need any
   * collaborator to be available yet; a null provider would only surface as a NullPointerException
   * inside get().
   */
  public W2DeepLinkManager_Factory(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Resolves the providers in declaration order, from the branch manager to the React Native
   * helper, so any side effects of a provider's get() happen in that order; the results are never
   * cached here.
   */
  @Override
  public W2DeepLinkManager get() {
    return new W2DeepLinkManager(
        branchManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        uxActivityNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get(),
        economyEOSConfigProvider.get(),
        gameCenterProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance through the Factory
   * interface so callers depend only on that type.
   */
  public static Factory<W2DeepLinkManager> create(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Arguments are forwarded unchanged, in parameter order, with no null checks.
    return new W2DeepLinkManager_Factory(
        branchManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        economyEOSConfigProvider,
        gameCenterProvider,
        rnHelperProvider);
  }
}
