/*
 * Supplies GetPackagesContainingExactlyOneProductUseCase instances to the dependency injection
 * graph. The factory keeps one Provider for each of the five constructor arguments. get() asks
 * every provider for a value at the moment it is called, so each call builds a fresh use case from
 * whatever the providers return then. The static create method only wraps the five providers in a
 * new factory and builds no use case itself.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesContainingExactlyOneProductUseCase_Factory
    implements Factory<GetPackagesContainingExactlyOneProductUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the scheduler that the constructor receives under the name "scheduler_subscriber". It
   * has the same type as the observer provider below, so only its position tells the two apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesContainingExactlyOneProductUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetPackagesContainingExactlyOneProductUseCase get() {
    // Arguments must follow the constructor's order: manager, presenter factory, leak monitor,
    // subscriber scheduler, then observer scheduler. The two Scheduler values share a type, so
    // swapping them would still compile but would hand each role the other's scheduler.
    return new GetPackagesContainingExactlyOneProductUseCase(
        economyManagerProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Performs no validation. Whatever providers are passed are stored and used unchanged by get().
   */
  public static Factory<GetPackagesContainingExactlyOneProductUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesContainingExactlyOneProductUseCase_Factory(
        economyManagerProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
