/*
 * Supplies GetShouldShowCoinCapFtueUseCase instances to the dependency injection graph. It stores
 * four providers and reads them only inside get(), building a new use case on each call from
 * whatever the providers return at that moment. The static create method just wraps the providers
 * in a factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetShouldShowCoinCapFtueUseCase_Factory
    implements Factory<GetShouldShowCoinCapFtueUseCase> {
  /**
   * Like the powerup factory, this one takes the leak monitor before the economy manager.
   * Constructor, create and get() all follow that order.
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetShouldShowCoinCapFtueUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetShouldShowCoinCapFtueUseCase get() {
    // Arguments are passed as leak monitor, economy manager, subscriber scheduler, observer
    // scheduler. Both scheduler values have the type Scheduler, so only their position decides
    // which becomes the subscriber one and which the observer one.
    return new GetShouldShowCoinCapFtueUseCase(
        memoryLeakMonitorProvider.get(),
        economyManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetShouldShowCoinCapFtueUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetShouldShowCoinCapFtueUseCase_Factory(
        memoryLeakMonitorProvider,
        economyManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
