/*
 * Supplies GetUnseenPackageCountUseCase instances by pulling each of five constructor dependencies
 * from its Provider when get() is called. The static create method offers the same construction as
 * the public constructor, typed as Factory. The providers are the only state kept, so each get()
 * yields a new use case.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUnseenPackageCountUseCase_Factory implements Factory<GetUnseenPackageCountUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share the Scheduler type, so only field and argument
   * order keeps them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  public GetUnseenPackageCountUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
  }

  @Override
  public GetUnseenPackageCountUseCase get() {
    // The order follows the use case constructor: monitor, subscriber scheduler, observer
    // scheduler, economy manager, repository. Some sibling factories in this package put their
    // domain dependency first instead, so check the constructor before reordering.
    return new GetUnseenPackageCountUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        economyManagerProvider.get(),
        economyRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor directly, exposed through the Factory type.
   */
  public static Factory<GetUnseenPackageCountUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyRepository> economyRepositoryProvider) {
    return new GetUnseenPackageCountUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider,
        economyRepositoryProvider);
  }
}
