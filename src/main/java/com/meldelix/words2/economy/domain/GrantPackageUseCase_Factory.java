/*
 * Builds GrantPackageUseCase for Dagger: the constructor stores one provider per dependency, and
 * get() asks each provider only when it is called, so every call makes a new use case from
 * whatever the providers return at that moment.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GrantPackageUseCase on every get(); a scoped component keeps one.
 */
public final class GrantPackageUseCase_Factory implements Factory<GrantPackageUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider;
  /**
   * The two scheduler providers share one type, so only argument position tells the subscribe
   * scheduler from the observe one; swapping them still compiles and silently swaps the threads.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;

  public GrantPackageUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.currentUserIdUseCaseProvider = currentUserIdUseCaseProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public GrantPackageUseCase get() {
    // Arguments follow the use case constructor's order: leak monitor, economy manager, current
    // user id use case, then the two schedulers.
    return new GrantPackageUseCase(memoryLeakMonitorProvider.get(), economyManagerProvider.get(), currentUserIdUseCaseProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface.
   */
  public static Factory<GrantPackageUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<EconomyManager> economyManagerProvider, Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
    return new GrantPackageUseCase_Factory(memoryLeakMonitorProvider, economyManagerProvider, currentUserIdUseCaseProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
