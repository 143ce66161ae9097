/*
 * Supplies W3SoloSeriesCellPresenterFactory instances to dependency injection as a Dagger Factory.
 * It keeps one Provider for each of the fourteen service types that the presenter constructor
 * marks @Provided. get hands those Provider objects themselves, rather than values taken from
 * them, to a new presenter factory. The static create method builds this factory from the same
 * fourteen providers and returns it typed as the Factory interface.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCellPresenterFactory_Factory implements Factory<W3SoloSeriesCellPresenterFactory> {
  /**
   * The providers are held unresolved: nothing in this class calls get on any of them, so it
   * creates none of the services itself.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;

  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider;

  /**
   * The presenter registers itself with the event bus in its constructor, so this provider
   * supplies the bus each presenter uses.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<MoveManager> moveManagerProvider;

  /**
   * Parameter order matches the field list and the argument order in get and create. Each Provider
   * has a different type argument, so swapping two arguments fails to compile instead of wiring in
   * the wrong service.
   */
  public W3SoloSeriesCellPresenterFactory_Factory(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider) {
    // Stores each reference exactly as given, with no null checks and no calls on the providers.
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.moveManagerProvider = moveManagerProvider;
  }

  @Override
  public W3SoloSeriesCellPresenterFactory get() {
    // Builds a fresh presenter factory on every call but passes the same provider instances each
    // time, so every factory returned shares these fourteen providers.
    return new W3SoloSeriesCellPresenterFactory(
        gameNavigatorProvider,
        soloSeriesManagerProvider,
        createBotGameNavigatorProvider,
        bypassDialogNavigatorProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        stateManagerProvider,
        repositoryProvider,
        errorDialogNavigatorProvider,
        eventBusProvider,
        gameListCacheProvider,
        moveManagerProvider);
  }

  /**
   * Static entry point that returns the interface type. It does no more than call the constructor
   * with the same arguments in the same order.
   */
  public static Factory<W3SoloSeriesCellPresenterFactory> create(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider) {
    // Builds one wrapper per call; nothing is cached, so calling create twice gives two separate
    // factories holding the same providers.
    return new W3SoloSeriesCellPresenterFactory_Factory(
        gameNavigatorProvider,
        soloSeriesManagerProvider,
        createBotGameNavigatorProvider,
        bypassDialogNavigatorProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        stateManagerProvider,
        repositoryProvider,
        errorDialogNavigatorProvider,
        eventBusProvider,
        gameListCacheProvider,
        moveManagerProvider);
  }
}
