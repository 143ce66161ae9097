/*
 * Supplies SetCoinCapFtueSeenUseCase objects to Dagger. The four providers are held unread until
 * get(), which pulls one value from each and passes them to the use case constructor. Each get()
 * therefore yields a new use case built from whatever the providers return at that moment.
 * create() is the static way to wrap the same four providers.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class SetCoinCapFtueSeenUseCase_Factory implements Factory<SetCoinCapFtueSeenUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two Scheduler providers share a type and differ only by position, so swapping them at
   * construction hands each scheduler to the other constructor parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetCoinCapFtueSeenUseCase_Factory(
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
  public SetCoinCapFtueSeenUseCase get() {
    // Argument order has to match the use case constructor's parameter order, since nothing else
    // ties a provider to a parameter.
    return new SetCoinCapFtueSeenUseCase(economyRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetCoinCapFtueSeenUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetCoinCapFtueSeenUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
