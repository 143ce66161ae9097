/*
 * Dagger factory for ClaimClaimableItemUseCase: it keeps four providers and, on each get(),
 * resolves them all and builds a fresh use case, so instances are shared only if the component
 * scopes the binding.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClaimClaimableItemUseCase_Factory implements Factory<ClaimClaimableItemUseCase> {
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers have the same type, so position alone
   * separates them; the component must pass the scheduler_subscriber binding here and
   * scheduler_observer next, matching the use case's named parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public ClaimClaimableItemUseCase_Factory(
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
  public ClaimClaimableItemUseCase get() {
    // Providers are resolved in the use case constructor's parameter order.
    return new ClaimClaimableItemUseCase(
        claimableManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<ClaimClaimableItemUseCase> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Static creation path for the component; behaves like the public constructor.
    return new ClaimClaimableItemUseCase_Factory(
        claimableManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
