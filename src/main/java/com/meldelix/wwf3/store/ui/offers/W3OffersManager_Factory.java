/*
 * Builds W3OffersManager from nine injected providers and creates a new instance on each get()
 * call. Most dependencies are resolved right away. The CustomTileManager and W3EconomyManager
 * providers are instead wrapped with DoubleCheck.lazy, so each is fetched on its first Lazy.get()
 * and then reused by that manager. Arguments are passed by position, so their order must keep
 * matching the W3OffersManager constructor parameters; for example, the offers repository goes
 * third and the economy repository fourth.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;
import com.meldelix.wwf3.store.data.OffersRepository;
import com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so building the factory resolves nothing; all dependency work happens in
 * get().
 */
public final class W3OffersManager_Factory implements Factory<W3OffersManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OffersEOSConfig> offersEosConfigProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<GetCustomTilesDescriptionNameDataUseCase>
      getCustomTilesDescriptionNameDataUseCaseProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3EconomyManager> w3EconomyManagerProvider;

  /**
   * Used only to hand the repository to the manager's constructor, which subscribes to its
   * completed tilesets.
   */
  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  /**
   * Stores each provider unchanged; no provider is called here.
   */
  public W3OffersManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<GetCustomTilesDescriptionNameDataUseCase>
          getCustomTilesDescriptionNameDataUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3EconomyManager> w3EconomyManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.offersEosConfigProvider = offersEosConfigProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.getCustomTilesDescriptionNameDataUseCaseProvider =
        getCustomTilesDescriptionNameDataUseCaseProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.w3EconomyManagerProvider = w3EconomyManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  /**
   * Each call builds a new manager, and its constructor immediately subscribes to completed
   * tilesets and reads the offers config, so calling get() has those side effects.
   */
  @Override
  public W3OffersManager get() {
    return new W3OffersManager(
        eventBusProvider.get(),
        offersEosConfigProvider.get(),
        offersRepositoryProvider.get(),
        economyRepositoryProvider.get(),
        getCustomTilesDescriptionNameDataUseCaseProvider.get(),
        DoubleCheck.lazy(customTileManagerProvider),
        serverTimeProviderProvider.get(),
        DoubleCheck.lazy(w3EconomyManagerProvider),
        customTileRepositoryProvider.get());
  }

  /**
   * Static shortcut to the constructor that returns the instance typed as
   * Factory<W3OffersManager>.
   */
  public static Factory<W3OffersManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<GetCustomTilesDescriptionNameDataUseCase>
          getCustomTilesDescriptionNameDataUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3EconomyManager> w3EconomyManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new W3OffersManager_Factory(
        eventBusProvider,
        offersEosConfigProvider,
        offersRepositoryProvider,
        economyRepositoryProvider,
        getCustomTilesDescriptionNameDataUseCaseProvider,
        customTileManagerProvider,
        serverTimeProviderProvider,
        w3EconomyManagerProvider,
        customTileRepositoryProvider);
  }
}
