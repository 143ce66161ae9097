/*
 * Dagger Factory that builds a new DailyLoginBonusFlowFinishedUseCase on every get() call from
 * four Providers: a memory-leak monitor, two Schedulers and the DailyLoginBonusManager. The static
 * create method wraps the Providers so the injection graph can hold the factory. No instance is
 * cached here, so any sharing of use cases depends on how the graph scopes this factory.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyLoginBonusFlowFinishedUseCase_Factory implements Factory<DailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both Scheduler Providers have the same type, so only their position tells subscriber from
   * observer. Passing them swapped still compiles but runs work on the wrong Schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public DailyLoginBonusFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
  }

  @Override
  public DailyLoginBonusFlowFinishedUseCase get() {
    // Each get() resolves every Provider in constructor order and returns a fresh use case.
    return new DailyLoginBonusFlowFinishedUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyLoginBonusManagerProvider.get());
  }

  public static Factory<DailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    return new DailyLoginBonusFlowFinishedUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyLoginBonusManagerProvider);
  }
}
