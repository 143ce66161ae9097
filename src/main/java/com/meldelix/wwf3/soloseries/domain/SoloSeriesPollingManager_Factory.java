/*
 * Dagger factory for SoloSeriesPollingManager. It holds one javax.inject Provider per constructor
 * dependency, and get() pulls a value from each and passes them to the constructor in parameter
 * order. create builds the factory from providers, while newSoloSeriesPollingManager builds the
 * manager directly from resolved instances. The manager's constructor registers a game-center
 * observer, so every instance made through either path adds another observer to the GameObservers
 * it receives. Nothing here caches a built manager.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injector calls get() whenever this binding needs a
 * SoloSeriesPollingManager.
 */
public final class SoloSeriesPollingManager_Factory implements Factory<SoloSeriesPollingManager> {

    // fields
    private final Provider<SyncServiceManager> syncServiceManagerProvider;
    /**
     * The active game manager is read on every poll check to find the Solo Series game.
     */
    private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
    /**
     * The config supplies the polling interval, the moves per level and the desperate-buy settings
     * read while polling.
     */
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    /**
     * The application supplies the interstitial-ad state stream and the current activity for the
     * error dialog.
     */
    private final Provider<Words2Application> applicationProvider;
    /**
     * The manager does not subscribe to the EventBus when built; it registers with it only in
     * startPolling.
     */
    private final Provider<EventBus> eventBusProvider;
    /**
     * ExceptionLogger receives a Throwable when polling gives up.
     */
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    /**
     * The taxonomy helper records an error key when polling gives up.
     */
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    /**
     * GameListCache holds the retry list checked on every poll tick.
     */
    private final Provider<GameListCache> gameListCacheProvider;
    /**
     * MoveManager resubmits pending game actions on retry ticks.
     */
    private final Provider<MoveManager> moveManagerProvider;
    /**
     * The constructor adds its observer to the GameObservers this provider supplies.
     */
    private final Provider<GameObservers> gameObserversProvider;
    /**
     * GameSyncManager decides whether RN polling replaces the interval loop.
     */
    private final Provider<GameSyncManager> gameSyncManagerProvider;
    /**
     * PopupManager feeds the desperate-buy check, which asks whether the gameboard is showing a
     * dialog.
     */
    private final Provider<PopupManager> popupManagerProvider;

    /**
     * Stores the twelve providers without calling any of them; nothing is resolved until get().
     */
    public SoloSeriesPollingManager_Factory(Provider<SyncServiceManager> syncServiceManagerProvider,
                                            Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
                                            Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
                                            Provider<Words2Application> applicationProvider,
                                            Provider<EventBus> eventBusProvider,
                                            Provider<ExceptionLogger> exceptionLoggerProvider,
                                            Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
                                            Provider<GameListCache> gameListCacheProvider,
                                            Provider<MoveManager> moveManagerProvider,
                                            Provider<GameObservers> gameObserversProvider,
                                            Provider<GameSyncManager> gameSyncManagerProvider,
                                            Provider<PopupManager> popupManagerProvider) {
        this.syncServiceManagerProvider = syncServiceManagerProvider;
        this.activeGameManagerProvider = activeGameManagerProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.applicationProvider = applicationProvider;
        this.eventBusProvider = eventBusProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.gameListCacheProvider = gameListCacheProvider;
        this.moveManagerProvider = moveManagerProvider;
        this.gameObserversProvider = gameObserversProvider;
        this.gameSyncManagerProvider = gameSyncManagerProvider;
        this.popupManagerProvider = popupManagerProvider;
    }

    /**
     * Calls each provider once, left to right in constructor order, and returns a new manager.
     * Repeated calls build repeated managers, each registering its own observer. If a provider
     * throws, the build stops before the constructor runs.
     */
    @Override public SoloSeriesPollingManager get() {
        return new SoloSeriesPollingManager(syncServiceManagerProvider.get(),
                                            activeGameManagerProvider.get(),
                                            eosConfigProvider.get(),
                                            applicationProvider.get(),
                                            eventBusProvider.get(),
                                            exceptionLoggerProvider.get(),
                                            taxonomyHelperProvider.get(),
                                            gameListCacheProvider.get(),
                                            moveManagerProvider.get(),
                                            gameObserversProvider.get(),
                                            gameSyncManagerProvider.get(),
                                            popupManagerProvider.get());
    }

    /**
     * Static entry point for obtaining the factory; the providers pass straight through in the
     * same order the constructor takes them.
     */
    public static Factory<SoloSeriesPollingManager> create(Provider<SyncServiceManager> syncServiceManagerProvider,
                                                           Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
                                                           Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
                                                           Provider<Words2Application> applicationProvider,
                                                           Provider<EventBus> eventBusProvider,
                                                           Provider<ExceptionLogger> exceptionLoggerProvider,
                                                           Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
                                                           Provider<GameListCache> gameListCacheProvider,
                                                           Provider<MoveManager> moveManagerProvider,
                                                           Provider<GameObservers> gameObserversProvider,
                                                           Provider<GameSyncManager> gameSyncManagerProvider,
                                                           Provider<PopupManager> popupManagerProvider) {
        return new SoloSeriesPollingManager_Factory(syncServiceManagerProvider,
                                                    activeGameManagerProvider,
                                                    eosConfigProvider,
                                                    applicationProvider,
                                                    eventBusProvider,
                                                    exceptionLoggerProvider,
                                                    taxonomyHelperProvider,
                                                    gameListCacheProvider,
                                                    moveManagerProvider,
                                                    gameObserversProvider,
                                                    gameSyncManagerProvider,
                                                    popupManagerProvider);
    }

    /**
     * Builds the manager from already-resolved instances, with no providers involved. The
     * constructor is package-private, so this public method lets code outside the package build
     * one. The observer is registered on the given GameObservers immediately, as with get().
     */
    public static SoloSeriesPollingManager newSoloSeriesPollingManager(SyncServiceManager syncServiceManager,
                                                                       SoloSeriesActiveGameManager activeGameManager,
                                                                       W3SoloSeriesEOSConfig eosConfig,
                                                                       Words2Application application,
                                                                       EventBus eventBus,
                                                                       ExceptionLogger exceptionLogger,
                                                                       W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                                                       GameListCache gameListCache,
                                                                       MoveManager moveManager,
                                                                       GameObservers gameObservers,
                                                                       GameSyncManager gameSyncManager,
                                                                       PopupManager popupManager) {
        return new SoloSeriesPollingManager(syncServiceManager,
                                            activeGameManager,
                                            eosConfig,
                                            application,
                                            eventBus,
                                            exceptionLogger,
                                            taxonomyHelper,
                                            gameListCache,
                                            moveManager,
                                            gameObservers,
                                            gameSyncManager,
                                            popupManager);
    }
}
