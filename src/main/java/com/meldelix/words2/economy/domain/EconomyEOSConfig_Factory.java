/*
 * A Dagger factory that stores one Provider for each EconomyEOSConfig constructor argument and
 * builds a new config from them each time get is called. Nothing is cached here, so each get
 * produces a separate instance that reads EOS in its constructor. create is a static way to build
 * the factory from the same eight providers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.IGameVersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyEOSConfig_Factory implements Factory<EconomyEOSConfig> {
  /**
   * The eight providers follow the order of the EconomyEOSConfig constructor's parameters, which
   * get relies on.
   */
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application.WordsSku> skuProvider;
  private final Provider<Boolean> isTabletProvider;

  public EconomyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application.WordsSku> skuProvider,
      Provider<Boolean> isTabletProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyGooglePlayManagerProvider = economyGooglePlayManagerProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.skuProvider = skuProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public EconomyEOSConfig get() {
    // Calls each provider once, in parameter order. Building the config runs its initialize, which
    // reads the EOS optimization and may write source amounts to the repository.
    return new EconomyEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), economyRepositoryProvider.get(), economyGooglePlayManagerProvider.get(), gameVersionManagerProvider.get(), exceptionLoggerProvider.get(), skuProvider.get(), isTabletProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; it only returns the factory as the Factory
   * interface.
   */
  public static Factory<EconomyEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application.WordsSku> skuProvider,
      Provider<Boolean> isTabletProvider) {
    return new EconomyEOSConfig_Factory(eosManagerProvider, eventBusProvider, economyRepositoryProvider, economyGooglePlayManagerProvider, gameVersionManagerProvider, exceptionLoggerProvider, skuProvider, isTabletProvider);
  }
}
