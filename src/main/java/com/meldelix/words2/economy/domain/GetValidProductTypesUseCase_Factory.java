/*
 * Builds GetValidProductTypesUseCase objects from four providers: a memory leak monitor,
 * subscriber and observer schedulers, and an EconomyManager. Each get() resolves all four
 * providers and calls the constructor with them in that order. create() is a static wrapper around
 * the constructor.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetValidProductTypesUseCase_Factory implements Factory<GetValidProductTypesUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Unlike the store and purchase factories, this one passes EconomyManager as the last
   * constructor argument.
   */
  private final Provider<EconomyManager> economyManagerProvider;

  public GetValidProductTypesUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public GetValidProductTypesUseCase get() {
    // The two Scheduler arguments must stay in subscriber-then-observer order; their types alone
    // cannot catch a swap.
    return new GetValidProductTypesUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        economyManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that hands back the Factory interface.
   */
  public static Factory<GetValidProductTypesUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new GetValidProductTypesUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider);
  }
}
