/*
 * Supplies IAPStartPurchaseUseCase objects in two ways. get() resolves four providers on each call
 * and passes their values to the constructor, while newIAPStartPurchaseUseCase builds one directly
 * from values the caller already holds. Both paths use the same argument order: EconomyManager
 * first, then the monitor and the two schedulers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class IAPStartPurchaseUseCase_Factory implements Factory<IAPStartPurchaseUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public IAPStartPurchaseUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call builds a fresh use case; the provider's scoping decides whether the EconomyManager
   * inside is shared.
   */
  @Override
  public IAPStartPurchaseUseCase get() {
    // The subscriber scheduler must come before the observer scheduler, since both are Scheduler
    // and a swap would still compile.
    return new IAPStartPurchaseUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<IAPStartPurchaseUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new IAPStartPurchaseUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /**
   * Lets a caller that already holds the four values build the use case without wrapping them in
   * providers. The argument order matches get().
   */
  public static IAPStartPurchaseUseCase newIAPStartPurchaseUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observingScheduler) {
    return new IAPStartPurchaseUseCase(
        economyManager, memoryLeakMonitor, subscriberScheduler, observingScheduler);
  }
}
