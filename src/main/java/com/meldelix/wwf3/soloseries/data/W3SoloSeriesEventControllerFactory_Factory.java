/*
 * Dagger Factory that builds W3SoloSeriesEventControllerFactory from eight providers. Unlike a
 * plain factory, get() passes the providers themselves rather than their values, so none of the
 * eight dependencies is resolved when the factory is built. They are resolved later, once per
 * W3SoloSeriesEventControllerFactory.create call. Each get() returns a new
 * W3SoloSeriesEventControllerFactory, and create() is only a static way to build this Factory.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesEventControllerFactory_Factory implements Factory<W3SoloSeriesEventControllerFactory> {
  /**
   * The field order mirrors the constructor parameters of W3SoloSeriesEventControllerFactory,
   * which get() fills positionally.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  public W3SoloSeriesEventControllerFactory_Factory(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.applicationProvider = applicationProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public W3SoloSeriesEventControllerFactory get() {
    // No Provider.get() call happens here, so building the factory can't fail on a dependency; a
    // broken binding shows up only when a controller is created.
    return new W3SoloSeriesEventControllerFactory(
        serverTimeProviderProvider,
        applicationProvider,
        activeGameManagerProvider,
        soloSeriesManagerProvider,
        exceptionLoggerProvider,
        badgeRepositoryProvider,
        userCenterProvider,
        eosConfigProvider);
  }

  /**
   * Takes the providers in the same order as the constructor, which is also the order get()
   * forwards them.
   */
  public static Factory<W3SoloSeriesEventControllerFactory> create(
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
    return new W3SoloSeriesEventControllerFactory_Factory(serverTimeProviderProvider, applicationProvider,
        activeGameManagerProvider, soloSeriesManagerProvider, exceptionLoggerProvider, badgeRepositoryProvider,
        userCenterProvider, eosConfigProvider);
  }
}
