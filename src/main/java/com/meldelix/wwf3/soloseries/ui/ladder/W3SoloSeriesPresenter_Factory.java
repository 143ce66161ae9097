/*
 * Builds a W3SoloSeriesPresenter for the dependency injection graph from twenty-four javax.inject
 * providers, one for each presenter constructor argument. The providers are stored once, either by
 * the constructor or through the static create method, and are read only when get is called. Each
 * get call asks every provider for a value and passes the results to a new presenter in a fixed
 * order. No presenter is cached here, so whether two presenters share a dependency instance
 * depends on how each provider is scoped. The class implements Dagger's Factory, so it can stand
 * wherever a Provider of the presenter is expected.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesPresenter_Factory implements Factory<W3SoloSeriesPresenter> {
  /**
   * Supplies the fragment that becomes the presenter's first argument. The field order here
   * mirrors the presenter constructor's parameter order, and get passes values by position in that
   * same order.
   */
  private final Provider<W3SoloSeriesFragment> fragmentProvider;

  private final Provider<W3SoloSeriesManager> managerProvider;

  /**
   * This field and the next three providers yield factory objects rather than finished cell
   * presenters. Each get call hands the presenter one factory of each kind, exactly as the
   * provider returns it.
   */
  private final Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesLadderRewardCellPresenterFactory>
      ladderRewardCellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesBannerCellPresenterFactory>
      bannerCellPresenterFactoryProvider;

  private final Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Read on every get call like the others, so the presenter receives whatever application object
   * this provider returns at that moment.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. It still holds a javax.inject
   * Provider, and get passes that provider's result, a ServerTimeProvider, as the twenty-third
   * argument.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Yields the factory defined in this package, whose create method needs an activity. The
   * presenter therefore receives a factory and must supply an activity itself to get a navigator.
   */
  private final Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory> 
      starRewardsDialogNavigatorFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory creates no
   * dependency. A null provider passed here fails only later, with a NullPointerException when get
   * calls it.
   */
  public W3SoloSeriesPresenter_Factory(
      Provider<W3SoloSeriesFragment> fragmentProvider,
      Provider<W3SoloSeriesManager> managerProvider,
      Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3SoloSeriesLadderRewardCellPresenterFactory> ladderRewardCellPresenterFactoryProvider,
      Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider,
      Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory> starRewardsDialogNavigatorFactoryProvider) {
    // Each field has a distinct generic Provider type, so assigning a provider to the wrong field
    // fails to compile instead of silently miswiring the presenter.
    this.fragmentProvider = fragmentProvider;
    this.managerProvider = managerProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.ladderRewardCellPresenterFactoryProvider = ladderRewardCellPresenterFactoryProvider;
    this.bannerCellPresenterFactoryProvider = bannerCellPresenterFactoryProvider;
    this.infoCellPresenterFactoryProvider = infoCellPresenterFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
    this.refreshInventoryItemsUseCaseProvider = refreshInventoryItemsUseCaseProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.starRewardsDialogNavigatorFactoryProvider = starRewardsDialogNavigatorFactoryProvider;
  }

  /**
   * Calls get on every provider in turn, left to right as Java evaluates arguments, and then
   * constructs the presenter. If any provider throws, no presenter is built and the providers
   * after it are not asked. Two calls to get yield two distinct presenters, each holding whatever
   * instances the providers returned at that time.
   */
  @Override
  public W3SoloSeriesPresenter get() {
    return new W3SoloSeriesPresenter(fragmentProvider.get(), managerProvider.get(),
        cellPresenterFactoryProvider.get(), ladderRewardCellPresenterFactoryProvider.get(),
        bannerCellPresenterFactoryProvider.get(), infoCellPresenterFactoryProvider.get(),
        taxonomyHelperProvider.get(), applicationProvider.get(), eventBusProvider.get(),
        gameSimulatorProvider.get(), refreshInventoryItemsUseCaseProvider.get(),
        uiStateManagerProvider.get(), activeGameManagerProvider.get(),
        stateManagerProvider.get(), eosConfigProvider.get(), syncServiceManagerProvider.get(),
        offlineDialogNavigatorProvider.get(), createBotGameNavigatorProvider.get(),
        connectivityManagerProvider.get(), moveManagerProvider.get(),
        moveRepositoryProvider.get(), bypassDialogNavigatorProvider.get(),
        serverTimeProvider.get(), starRewardsDialogNavigatorFactoryProvider.get());
  }

  /**
   * Static entry that does the same work as the constructor but returns the result typed only as
   * Factory, so callers depend on the interface alone. Each call builds a new factory, and nothing
   * is shared between calls.
   */
  public static Factory<W3SoloSeriesPresenter> create(
      Provider<W3SoloSeriesFragment> fragmentProvider,
      Provider<W3SoloSeriesManager> managerProvider,
      Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3SoloSeriesLadderRewardCellPresenterFactory> ladderRewardCellPresenterFactoryProvider,
      Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider,
      Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory> starRewardsDialogNavigatorFactoryProvider) {
    // Arguments go in declaration order. Because all twenty-four parameter types differ, a
    // reordering here is caught at compile time.
    return new W3SoloSeriesPresenter_Factory(fragmentProvider, managerProvider, 
        cellPresenterFactoryProvider, ladderRewardCellPresenterFactoryProvider, 
        bannerCellPresenterFactoryProvider, infoCellPresenterFactoryProvider, 
        taxonomyHelperProvider, applicationProvider, eventBusProvider, gameSimulatorProvider, 
        refreshInventoryItemsUseCaseProvider, uiStateManagerProvider, activeGameManagerProvider, 
        stateManagerProvider, eosConfigProvider, syncServiceManagerProvider, 
        offlineDialogNavigatorProvider, createBotGameNavigatorProvider, connectivityManagerProvider, 
        moveManagerProvider, moveRepositoryProvider, bypassDialogNavigatorProvider, 
        serverTimeProvider, starRewardsDialogNavigatorFactoryProvider);
  }
}
