/*
 * Supplies GameSyncManager for Dagger from twenty-two providers, one per constructor argument. The
 * providers are only stored when the factory is made, through create() or the constructor, and are
 * read when get() runs, so no dependency is built before a GameSyncManager is asked for.
 * newGameSyncManager skips the providers and takes dependencies already built. All arguments are
 * positional, so the field list, the constructor, create(), get() and newGameSyncManager must keep
 * one and the same order, and adding a dependency means adding it in every one of them at the same
 * position.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSyncManager_Factory implements Factory<GameSyncManager> {
  /**
   * One provider field per GameSyncManager argument, declared in the order the constructor takes
   * them.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * GameCenter is also what GetGameIdWithStreakUserUseCase and MoveInlineShowCriteria ask for
   * games.
   */
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The only plain value among the dependencies: a String handed to GameSyncManager as its
   * application name, whatever String this provider yields.
   */
  private final Provider<String> applicationNameProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  /**
   * GameObservers_Factory builds a new GameObservers on each get(), so whether the sync manager
   * shares its observers with other classes depends on the provider passed here, not on this
   * factory.
   */
  private final Provider<GameObservers> gameObserversProvider;

  /**
   * The same repository type GameSimulator reads moves from.
   */
  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * ReconcileGamesEOSConfig reads its optimization in its constructor, so if this provider builds
   * a new one, its flags reflect the EOS state at the moment get() runs.
   */
  private final Provider<ReconcileGamesEOSConfig> reconcileConfigProvider;

  private final Provider<W2ShortcutManager> w2ShortcutManagerProvider;

  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  /**
   * GameListCache comes from the games-list UI package, so the sync manager depends on a UI-side
   * cache.
   */
  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers only; none is called here, so building the factory builds no dependency.
   */
  public GameSyncManager_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> applicationNameProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileConfigProvider,
      Provider<W2ShortcutManager> w2ShortcutManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Plain assignments in parameter order; every field is final and never replaced.
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.configManagerProvider = configManagerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reconcileConfigProvider = reconcileConfigProvider;
    this.w2ShortcutManagerProvider = w2ShortcutManagerProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public GameSyncManager get() {
    // Builds a new GameSyncManager on each call. Java evaluates the arguments left to right, so
    // the providers are asked in this exact order, user center first and RN helper last; a
    // provider that builds its object on demand does so at this point, and an exception from any
    // provider stops construction before the later providers are asked.
    return new GameSyncManager(userCenterProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), applicationProvider.get(), trackManagerProvider.get(), inventoryManagerProvider.get(), gameRepositoryProvider.get(), eventBusProvider.get(), featureManagerProvider.get(), claimableManagerProvider.get(), exceptionLoggerProvider.get(), applicationNameProvider.get(), configManagerProvider.get(), gameNotificationManagerProvider.get(), moveManagerProvider.get(), gameObserversProvider.get(), moveRepositoryProvider.get(), reconcileConfigProvider.get(), w2ShortcutManagerProvider.get(), customTilesRepositoryProvider.get(), gameListCacheProvider.get(), rnHelperProvider.get());
  }

  /**
   * Same as the constructor: wraps the providers without reading any of them.
   */
  public static Factory<GameSyncManager> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> applicationNameProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileConfigProvider,
      Provider<W2ShortcutManager> w2ShortcutManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new GameSyncManager_Factory(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, inventoryManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, claimableManagerProvider, exceptionLoggerProvider, applicationNameProvider, configManagerProvider, gameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileConfigProvider, w2ShortcutManagerProvider, customTilesRepositoryProvider, gameListCacheProvider, rnHelperProvider);
  }

  /**
   * Builds a GameSyncManager from objects already built, passing them in constructor order without
   * any provider.
   */
  public static GameSyncManager newGameSyncManager(Words2UserCenter userCenter, GameCenter gameCenter, ILocalStorage localStorage, Words2Application application, ZTrackManager trackManager, InventoryManager inventoryManager, GameRepository gameRepository, EventBus eventBus, FeatureManager featureManager, ClaimableManager claimableManager, ExceptionLogger exceptionLogger, String applicationName, ConfigManager configManager, GameNotificationManager gameNotificationManager, MoveManager moveManager, GameObservers gameObservers, MoveRepository moveRepository, ReconcileGamesEOSConfig reconcileConfig, W2ShortcutManager w2ShortcutManager, W2CustomTilesRepository customTilesRepository, GameListCache gameListCache, RNHelper rnHelper) {
    return new GameSyncManager(userCenter, gameCenter, localStorage, application, trackManager, inventoryManager, gameRepository, eventBus, featureManager, claimableManager, exceptionLogger, applicationName, configManager, gameNotificationManager, moveManager, gameObservers, moveRepository, reconcileConfig, w2ShortcutManager, customTilesRepository, gameListCache, rnHelper);
  }
}
