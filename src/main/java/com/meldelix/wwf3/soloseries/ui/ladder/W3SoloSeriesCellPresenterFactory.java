/*
 * Builds ladder cell presenters, giving each one its view model and fourteen collaborators. Dagger
 * builds the factory through its injected constructor, passing one Provider per collaborator.
 * Nothing is resolved until create runs, and each call then asks every provider again. Whether two
 * presenters share an instance therefore depends only on how each type is bound, not on this
 * factory. The ladder's cell list can create presenters at any time after injection without
 * passing dependencies through its own code.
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

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesCellPresenterFactory {
    /**
     * Providers rather than instances: nothing is resolved while no cell is created, and each
     * create call resolves them again.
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
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GameListCache> gameListCacheProvider;
    private final Provider<MoveManager> moveManagerProvider;

    /**
     * Every parameter is a Provider of a distinct type, so Dagger can build the factory with no
     * module binding of its own.
     */
    @Inject
    public W3SoloSeriesCellPresenterFactory(Provider<GameNavigator> gameNavigatorProvider,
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

    /**
     * Makes a new presenter on each call; nothing is cached, so two calls with the same view model
     * give two independent presenters.
     */
    public W3SoloSeriesCellPresenter create(W3SoloSeriesCellViewModel cellViewModel) {
        // Arguments follow the presenter constructor's parameter order, with the view model last;
        // the types are distinct, so a swapped pair fails to compile instead of miswiring.
        return new W3SoloSeriesCellPresenter(gameNavigatorProvider.get(),
                soloSeriesManagerProvider.get(),
                createBotGameNavigatorProvider.get(),
                bypassDialogNavigatorProvider.get(),
                taxonomyHelperProvider.get(),
                serverTimeProviderProvider.get(),
                eosConfigProvider.get(),
                uiStateManagerProvider.get(),
                stateManagerProvider.get(),
                repositoryProvider.get(),
                errorDialogNavigatorProvider.get(),
                eventBusProvider.get(),
                gameListCacheProvider.get(),
                moveManagerProvider.get(),
                cellViewModel);
    }
}
