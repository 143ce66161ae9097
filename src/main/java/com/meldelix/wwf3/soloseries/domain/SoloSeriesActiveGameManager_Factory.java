/*
 * Builds SoloSeriesActiveGameManager instances from eleven providers, one for each constructor
 * dependency. get() asks every provider for an instance, in the constructor's parameter order, and
 * constructs a new manager on each call. create() wraps a set of providers in a factory, and
 * newSoloSeriesActiveGameManager constructs a manager directly from ready instances. Sitting in
 * the manager's package lets the factory call its package-private constructor.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesActiveGameManager_Factory implements Factory<SoloSeriesActiveGameManager> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are fetched only when
   * get() runs, and again on every call.
   */
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W3SoloSeriesProtocol> protocolProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers unchanged; nothing is fetched here.
   */
  public SoloSeriesActiveGameManager_Factory(
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.protocolProvider = protocolProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Nothing here caches the result: two calls give two separate managers.
   */
  @Override
  public SoloSeriesActiveGameManager get() {
    // The arguments follow the manager constructor's parameter order exactly. Adding or reordering
    // a dependency there needs the same change in the fields, this factory's constructor, create
    // and newSoloSeriesActiveGameManager.
    return new SoloSeriesActiveGameManager(
        gameCenterProvider.get(), userCenterProvider.get(), protocolProvider.get(), stateManagerProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get(), repositoryProvider.get(), gameRepositoryProvider.get(), moveRepositoryProvider.get(), exceptionLoggerProvider.get(), rnHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but offered as a static entry point that returns the
   * Factory interface type.
   */
  public static Factory<SoloSeriesActiveGameManager> create(
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesActiveGameManager_Factory(
        gameCenterProvider, userCenterProvider, protocolProvider, stateManagerProvider, eosConfigProvider, taxonomyHelperProvider, repositoryProvider, gameRepositoryProvider, moveRepositoryProvider, exceptionLoggerProvider, rnHelperProvider);
  }

  /**
   * Skips providers entirely: the caller supplies each dependency, and the result is a single new
   * manager with no factory kept.
   */
  public static SoloSeriesActiveGameManager newSoloSeriesActiveGameManager(
      GameCenter gameCenter,
      Words2UserCenter userCenter,
      W3SoloSeriesProtocol protocol,
      SoloSeriesStateManager stateManager,
      W3SoloSeriesEOSConfig eosConfig,
      W3SoloSeriesTaxonomyHelper taxonomyHelper,
      W3SoloSeriesRepository repository,
      GameRepository gameRepository,
      MoveRepository moveRepository,
      ExceptionLogger exceptionLogger,
      RNHelper rnHelper) {
    return new SoloSeriesActiveGameManager(
        gameCenter, userCenter, protocol, stateManager, eosConfig, taxonomyHelper, repository, gameRepository, moveRepository, exceptionLogger, rnHelper);
  }
}
