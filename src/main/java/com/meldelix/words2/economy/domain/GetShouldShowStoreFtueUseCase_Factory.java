/*
 * Supplies GetShouldShowStoreFtueUseCase instances to the dependency injection graph. Four
 * providers are stored, and get() asks each for a value when it is called, constructing a new use
 * case every time. The static create method only wraps the providers in a new factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetShouldShowStoreFtueUseCase_Factory
    implements Factory<GetShouldShowStoreFtueUseCase> {
  /**
   * Unlike the coin-cap and powerup factories, this one takes the economy manager first and the
   * leak monitor second. That order is kept in the constructor, create and get().
   */
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetShouldShowStoreFtueUseCase_Factory(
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
  public GetShouldShowStoreFtueUseCase get() {
    // Passes the economy manager, leak monitor, subscriber scheduler and observer scheduler in
    // that order. Swapping the two Scheduler arguments would still compile but would reverse their
    // roles.
    return new GetShouldShowStoreFtueUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetShouldShowStoreFtueUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetShouldShowStoreFtueUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
