/*
 * Dagger Factory for SoloSeriesStateManager, holding one provider per constructor dependency. Each
 * get() resolves all twelve providers in declaration order and builds a new state manager from the
 * results, while create() only wraps the same providers in a new factory. No caching happens here,
 * so whether the state manager is shared depends on how this factory is used.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesStateManager_Factory implements Factory<SoloSeriesStateManager> {
  /**
   * The fields follow the state manager's constructor order. Keeping the fields, the constructor
   * and create aligned keeps the positional calls in get() easy to check.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The W3SoloSeriesEventControllerFactory resolved from here is itself built from providers, so
   * resolving it does not yet resolve any event controller's dependencies.
   */
  private final Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public SoloSeriesStateManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventControllerFactoryProvider = eventControllerFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerHelperProvider = exceptionLoggerHelperProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
  }

  @Override
  public SoloSeriesStateManager get() {
    // All twelve Provider.get() calls run here in argument order. A failing binding therefore
    // surfaces when the state manager is requested, and a provider that builds new objects gives
    // this state manager its own copies.
    return new SoloSeriesStateManager(
        challengeRepositoryProvider.get(),
        soloSeriesRepositoryProvider.get(),
        eventBusProvider.get(),
        eventControllerFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        serverTimeProviderProvider.get(),
        claimableManagerProvider.get(),
        exceptionLoggerHelperProvider.get(),
        gameRepositoryProvider.get(),
        mysteryBoxRepositoryProvider.get(),
        mysteryBoxManagerProvider.get(),
        gameSimulatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static Factory<SoloSeriesStateManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    return new SoloSeriesStateManager_Factory(
        challengeRepositoryProvider,
        soloSeriesRepositoryProvider,
        eventBusProvider,
        eventControllerFactoryProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        claimableManagerProvider,
        exceptionLoggerHelperProvider,
        gameRepositoryProvider,
        mysteryBoxRepositoryProvider,
        mysteryBoxManagerProvider,
        gameSimulatorProvider);
  }
}
