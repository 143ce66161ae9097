/*
 * Dagger factory for GetCurrencySourceUseCase, which unlike the neighbouring use cases takes the
 * EconomyRepository directly rather than EconomyManager; get() resolves the repository, leak
 * monitor and two schedulers and passes them in that order.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetCurrencySourceUseCase on every get(); a scoped component keeps one.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two scheduler providers share a type, so only position tells them apart; they go to the
   * use case's third and fourth constructor parameters in the order stored here.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> unsubscribeSchedulerProvider;

  /**
   * Storing only providers means nothing is built until get().
   */
  public GetCurrencySourceUseCase_Factory(Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> unsubscribeSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.unsubscribeSchedulerProvider = unsubscribeSchedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    return new GetCurrencySourceUseCase(economyRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), unsubscribeSchedulerProvider.get());
  }

  /**
   * Static route for the component, equal to calling the constructor with the same four providers.
   */
  public static Factory<GetCurrencySourceUseCase> create(Provider<EconomyRepository> economyRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> unsubscribeSchedulerProvider) {
    return new GetCurrencySourceUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, unsubscribeSchedulerProvider);
  }
}
