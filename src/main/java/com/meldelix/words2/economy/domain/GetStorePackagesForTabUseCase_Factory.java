/*
 * Supplies GetStorePackagesForTabUseCase instances to the dependency injection graph. It holds six
 * providers, one per constructor argument, and reads them only in get(), building a new use case
 * on each call from whatever the providers return then. The static create method only wraps the
 * providers in a new factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStorePackagesForTabUseCase_Factory
    implements Factory<GetStorePackagesForTabUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * This is the only provider in this factory that the other store factories lack. Its value
   * becomes the repository the use case asks when counting new, unseen packages.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStorePackagesForTabUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStorePackagesForTabUseCase get() {
    // Arguments are passed in constructor order: manager, repository, presenter factory, leak
    // monitor, subscriber scheduler, observer scheduler. The last two share a type, so swapping
    // them compiles but reverses their roles.
    return new GetStorePackagesForTabUseCase(
        economyManagerProvider.get(),
        economyRepositoryProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Stores the given providers unchanged and does not read any of them. Reading happens only when
   * get() is called.
   */
  public static Factory<GetStorePackagesForTabUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStorePackagesForTabUseCase_Factory(
        economyManagerProvider,
        economyRepositoryProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
