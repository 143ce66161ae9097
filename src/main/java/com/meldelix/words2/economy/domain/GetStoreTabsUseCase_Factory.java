/*
 * Creates GetStoreTabsUseCase instances for Dagger from four providers, one per constructor
 * argument. Each get() call asks every provider anew and builds a fresh use case, so whether the
 * dependencies are shared depends on how those providers are scoped.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreTabsUseCase_Factory implements Factory<GetStoreTabsUseCase> {
  private final Provider<GetStorePackagesForTabUseCase>
      packagesForTabUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreTabsUseCase_Factory(
      Provider<GetStorePackagesForTabUseCase> packagesForTabUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.packagesForTabUseCaseProvider = packagesForTabUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStoreTabsUseCase get() {
    // The argument order must match the constructor: packages use case, monitor, subscriber
    // scheduler, observer scheduler. Swapping the two Scheduler arguments would still compile.
    return new GetStoreTabsUseCase(
        packagesForTabUseCaseProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * A static path to the same construction, returning the object typed as the Factory interface.
   */
  public static Factory<GetStoreTabsUseCase> create(
      Provider<GetStorePackagesForTabUseCase> packagesForTabUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreTabsUseCase_Factory(
        packagesForTabUseCaseProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
