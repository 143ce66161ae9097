/*
 * Builds PlayerSafetyManager for Dagger from five providers, one per constructor parameter. Each
 * get call draws one value from every provider and passes them in the constructor's order: app,
 * config, game center, repository, navigator factory.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.playersafety.data.PlayerSafetyRepository;
import com.meldelix.wwf3.playersafety.ui.SuggestBanUponDeclineNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyManager_Factory implements Factory<PlayerSafetyManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<PlayerSafetyEOSConfig> eosConfigProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<PlayerSafetyRepository> repositoryProvider;

  private final Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider;

  public PlayerSafetyManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<PlayerSafetyEOSConfig> eosConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<PlayerSafetyRepository> repositoryProvider,
      Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public PlayerSafetyManager get() {
    // The five parameter types are all distinct, so a change to the constructor's parameter list
    // shows up here as a compile error rather than as a silent swap.
    return new PlayerSafetyManager(
        applicationProvider.get(),
        eosConfigProvider.get(),
        gameCenterProvider.get(),
        repositoryProvider.get(),
        navigatorFactoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers. Nothing is resolved until get is called, so
   * creating the factory constructs neither the manager nor any of its dependencies.
   */
  public static Factory<PlayerSafetyManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<PlayerSafetyEOSConfig> eosConfigProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<PlayerSafetyRepository> repositoryProvider,
      Provider<SuggestBanUponDeclineNavigatorFactory> navigatorFactoryProvider) {
    return new PlayerSafetyManager_Factory(
        applicationProvider,
        eosConfigProvider,
        gameCenterProvider,
        repositoryProvider,
        navigatorFactoryProvider);
  }
}
