/*
 * Dagger factory for DependencyRepository. The constructor keeps providers for the storage
 * service, event bus and user stats manager. Each get resolves all three and constructs a new
 * repository, so this factory never reuses an instance.
 */
package com.meldelix.words2.dependency.data;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyRepository_Factory implements Factory<DependencyRepository> {
  private final Provider<DependencyStorageService> storageServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  public DependencyRepository_Factory(Provider<DependencyStorageService> storageServiceProvider, Provider<EventBus> eventBusProvider, Provider<UserStatsManager> userStatsManagerProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public DependencyRepository get() {
    // Arguments go in constructor order: storage service, event bus, stats manager. Whether the
    // repository is shared depends on how the graph scopes this binding, not on this factory.
    return new DependencyRepository(storageServiceProvider.get(), eventBusProvider.get(), userStatsManagerProvider.get());
  }

  public static Factory<DependencyRepository> create(Provider<DependencyStorageService> storageServiceProvider, Provider<EventBus> eventBusProvider, Provider<UserStatsManager> userStatsManagerProvider) {
    return new DependencyRepository_Factory(storageServiceProvider, eventBusProvider, userStatsManagerProvider);
  }
}
