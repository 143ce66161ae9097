/*
 * Creates MarkStoreFtueAsSeenUseCase objects for injection and holds one provider per constructor
 * argument: an EconomyRepository, a leak monitor and two schedulers. get() reads each provider at
 * call time, so a new use case is built per request. create() is a static alternative to the
 * public constructor.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkStoreFtueAsSeenUseCase_Factory implements Factory<MarkStoreFtueAsSeenUseCase> {
  /**
   * The repository comes first, matching the use case constructor's parameter order.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public MarkStoreFtueAsSeenUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public MarkStoreFtueAsSeenUseCase get() {
    // The subscriber scheduler must precede the observer scheduler; both are Scheduler, so a swap
    // would still compile.
    return new MarkStoreFtueAsSeenUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<MarkStoreFtueAsSeenUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new MarkStoreFtueAsSeenUseCase_Factory(
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
