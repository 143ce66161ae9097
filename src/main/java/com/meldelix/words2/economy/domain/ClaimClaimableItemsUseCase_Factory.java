/*
 * Dagger factory that builds a ClaimClaimableItemsUseCase from four providers, resolving every one
 * at each get(), so a new use case is made per call unless the component scopes the binding.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClaimClaimableItemsUseCase_Factory implements Factory<ClaimClaimableItemsUseCase> {
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Subscriber and observer schedulers have the same type, so their order is the only thing that
   * keeps them apart; it matches the use case's scheduler_subscriber then scheduler_observer
   * parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Only the providers are stored; nothing is resolved until get().
   */
  public ClaimClaimableItemsUseCase_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.claimableManagerProvider = claimableManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ClaimClaimableItemsUseCase get() {
    // Arguments follow the use case constructor's order.
    return new ClaimClaimableItemsUseCase(
        claimableManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<ClaimClaimableItemsUseCase> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Static path the component calls; it does what the constructor does.
    return new ClaimClaimableItemsUseCase_Factory(
        claimableManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
