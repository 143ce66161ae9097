/*
 * Supplies GetStoreCoinFtuePayoutUseCase instances to the dependency injection graph. The factory
 * holds four providers and reads them only in get(), so each call builds a new use case from the
 * values they return at that time. The static create method just wraps the providers in a factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreCoinFtuePayoutUseCase_Factory
    implements Factory<GetStoreCoinFtuePayoutUseCase> {
  /**
   * The order here matches the use case constructor: economy manager, leak monitor, then the two
   * schedulers.
   */
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreCoinFtuePayoutUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStoreCoinFtuePayoutUseCase get() {
    // The two Scheduler arguments are distinguished only by position. The third is the subscriber
    // scheduler and the fourth the observer scheduler, so swapping them compiles but reverses the
    // roles.
    return new GetStoreCoinFtuePayoutUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetStoreCoinFtuePayoutUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreCoinFtuePayoutUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
