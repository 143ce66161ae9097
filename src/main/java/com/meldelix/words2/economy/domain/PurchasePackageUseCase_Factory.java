/*
 * Supplies PurchasePackageUseCase objects either through get(), which resolves four providers on
 * every call, or through newPurchasePackageUseCase, which takes already-resolved values. Both
 * paths pass EconomyManager first, then the leak monitor, the subscriber scheduler and the
 * observer scheduler. The providers are the only state kept.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchasePackageUseCase_Factory implements Factory<PurchasePackageUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public PurchasePackageUseCase_Factory(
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
   * Each call constructs a new use case, so any sharing of the EconomyManager comes from the
   * provider's scoping, not from this factory.
   */
  @Override
  public PurchasePackageUseCase get() {
    // The subscriber scheduler precedes the observer scheduler here; because both are Scheduler,
    // reordering them would compile without complaint.
    return new PurchasePackageUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<PurchasePackageUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new PurchasePackageUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /**
   * Builds the use case straight from values the caller already holds, skipping providers, with
   * the same argument order as get().
   */
  public static PurchasePackageUseCase newPurchasePackageUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observingScheduler) {
    return new PurchasePackageUseCase(
        economyManager, memoryLeakMonitor, subscriberScheduler, observingScheduler);
  }
}
