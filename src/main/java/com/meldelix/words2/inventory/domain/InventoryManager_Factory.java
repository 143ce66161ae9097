/*
 * Builds InventoryManager instances for dependency injection from ten providers, one per
 * constructor argument. create wraps the providers in a factory. Each get call pulls a value from
 * every provider and constructs a new manager with them in constructor order, so each call also
 * registers that new manager with the event bus.
 */
package com.meldelix.words2.inventory.domain;

import android.app.Application;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryManager_Factory implements Factory<InventoryManager> {
  /**
   * Providers are held rather than their values, so dependencies are resolved on each get call
   * instead of when the factory is built.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ClaimableRepository> claimableRepositoryProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Serializer> serializerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public InventoryManager_Factory(Provider<InventoryRepository> inventoryRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ClaimableRepository> claimableRepositoryProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<Serializer> serializerProvider, Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider, Provider<Application> applicationProvider) {  
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.claimableRepositoryProvider = claimableRepositoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serializerProvider = serializerProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InventoryManager get() {  
    return new InventoryManager(inventoryRepositoryProvider.get(), userCenterProvider.get(), serverTimeProviderProvider.get(), exceptionLoggerProvider.get(), claimableRepositoryProvider.get(), taxonomyHelperProvider.get(), serializerProvider.get(), eventBusProvider.get(), rnHelperProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, typed as the Factory interface.
   */
  public static Factory<InventoryManager> create(Provider<InventoryRepository> inventoryRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ClaimableRepository> claimableRepositoryProvider, Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<Serializer> serializerProvider, Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider, Provider<Application> applicationProvider) {  
    return new InventoryManager_Factory(inventoryRepositoryProvider, userCenterProvider, serverTimeProviderProvider, exceptionLoggerProvider, claimableRepositoryProvider, taxonomyHelperProvider, serializerProvider, eventBusProvider, rnHelperProvider, applicationProvider);
  }
}
