/*
 * Builds MoveManager instances for the dependency graph from fourteen Providers, one per
 * constructor argument. get asks every Provider for a value on each call and passes the values in
 * the fixed order of MoveManager's constructor, so each call constructs a new MoveManager. create
 * wraps a set of Providers in a new factory, and newMoveManager calls the constructor directly
 * with values the caller already has.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph calls get whenever it needs a MoveManager.
 */
public final class MoveManager_Factory implements Factory<MoveManager> {
  /**
   * Providers are kept instead of values, so each get reads fresh values and no Provider is called
   * before get runs.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<GameVersionManager> gameVersionManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * This Provider supplies the tenth constructor argument, a plain String. Because it is typed
   * only as String, putting another String argument in its place would not be caught by the
   * compiler.
   */
  private final Provider<String> applicationNameProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  /**
   * Stores the fourteen Providers as given and calls none of them, so building the factory builds
   * no dependency.
   */
  public MoveManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameVersionManager> gameVersionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<String> applicationNameProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.applicationProvider = applicationProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
  }

  @Override
  public MoveManager get() {
    // Each Provider's get runs once per call, left to right in constructor-argument order; this
    // order must match MoveManager's constructor.
    return new MoveManager(exceptionLoggerProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), gameRepositoryProvider.get(), inventoryManagerProvider.get(), gameVersionManagerProvider.get(), eventBusProvider.get(), trackManagerProvider.get(), applicationProvider.get(), applicationNameProvider.get(), moveRepositoryProvider.get(), gameObserversProvider.get(), rnHelperProvider.get(), rnUtilityHelperProvider.get());
  }

  /**
   * Returns a new MoveManager_Factory over the given Providers without calling any of them.
   */
  public static Factory<MoveManager> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameVersionManager> gameVersionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<String> applicationNameProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    return new MoveManager_Factory(exceptionLoggerProvider, gameCenterProvider, localStorageProvider, gameRepositoryProvider, inventoryManagerProvider, gameVersionManagerProvider, eventBusProvider, trackManagerProvider, applicationProvider, applicationNameProvider, moveRepositoryProvider, gameObserversProvider, rnHelperProvider, rnUtilityHelperProvider);
  }

  /**
   * Skips the Providers and builds a MoveManager from ready values, in the same argument order as
   * get.
   */
  public static MoveManager newMoveManager(ExceptionLogger exceptionLogger, GameCenter gameCenter, ILocalStorage localStorage, GameRepository gameRepository, InventoryManager inventoryManager, GameVersionManager gameVersionManager, EventBus eventBus, ZTrackManager trackManager, Words2Application application, String applicationName, MoveRepository moveRepository, GameObservers gameObservers, RNHelper rnHelper, RNUtilityHelper rnUtilityHelper) {
    return new MoveManager(exceptionLogger, gameCenter, localStorage, gameRepository, inventoryManager, gameVersionManager, eventBus, trackManager, application, applicationName, moveRepository, gameObservers, rnHelper, rnUtilityHelper);
  }
}
