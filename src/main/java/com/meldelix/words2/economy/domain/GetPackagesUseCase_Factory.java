/*
 * Supplies GetPackagesUseCase instances to the dependency injection graph. Five providers are
 * stored, one per constructor argument. get() reads each provider at the time it is called and
 * passes the values in the constructor's order, so each call yields a new use case. create only
 * wraps the providers in a factory. newGetPackagesUseCase skips providers entirely and builds the
 * use case from values the caller already holds.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesUseCase_Factory implements Factory<GetPackagesUseCase> {
  /**
   * Each provider is read only inside get(), never in the constructor, so what a provider returns
   * is fixed separately for each use case built.
   */
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesUseCase_Factory(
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
  public GetPackagesUseCase get() {
    // The two Scheduler arguments have the same type and are told apart only by position. The
    // fourth becomes the subscriber scheduler and the fifth the observer scheduler.
    return new GetPackagesUseCase(
        economyManagerProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetPackagesUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesUseCase_Factory(
        economyManagerProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /**
   * Builds the use case from ready values instead of providers. This works because the class sits
   * in the same package as GetPackagesUseCase, whose constructor is package-private. The arguments
   * are passed straight through in constructor order.
   */
  public static GetPackagesUseCase newGetPackagesUseCase(
      EconomyManager economyManager,
      StoreItemPresenterFactory presenterFactory,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler) {
    return new GetPackagesUseCase(
        economyManager,
        presenterFactory,
        memoryLeakMonitor,
        subscriberScheduler,
        observerScheduler);
  }
}
