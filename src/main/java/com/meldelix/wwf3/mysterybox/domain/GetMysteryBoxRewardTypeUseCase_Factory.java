/*
 * Dagger Factory that creates a new GetMysteryBoxRewardTypeUseCase on every get(), resolving the
 * named packages use case, the monitor and two schedulers from their providers at that moment.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("all")
public final class GetMysteryBoxRewardTypeUseCase_Factory
    implements Factory<GetMysteryBoxRewardTypeUseCase> {
  /**
   * Supplies the package request use case, which is reached only for skus that fromIdentifier maps
   * to NONE or UNRESOLVED.
   */
  private final Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Becomes the third constructor argument, qualified scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Becomes the fourth argument, qualified scheduler_observer.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxRewardTypeUseCase_Factory(
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    this.namedPackagesUseCaseProvider = namedPackagesUseCaseProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMysteryBoxRewardTypeUseCase get() {  
    // Positional arguments must keep the constructor order, with the package use case first and
    // the monitor second.
    return new GetMysteryBoxRewardTypeUseCase(
        namedPackagesUseCaseProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get().
   */
  public static Factory<GetMysteryBoxRewardTypeUseCase> create(
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new GetMysteryBoxRewardTypeUseCase_Factory(
        namedPackagesUseCaseProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
