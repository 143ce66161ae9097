/*
 * Dagger Factory that creates a new OnDailyLoginBonusFlowFinishedUseCase on each get(), using
 * Providers for the memory-leak monitor, the subscriber and observer Schedulers and the
 * DailyLoginBonusManager. It has the same shape and parameter order as the factory for
 * DailyLoginBonusFlowFinishedUseCase, but it builds a separate class.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyLoginBonusFlowFinishedUseCase_Factory implements Factory<OnDailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Has the same type as the subscriber Scheduler Provider above, so the two are told apart only
   * by position in the constructor and in create.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public OnDailyLoginBonusFlowFinishedUseCase_Factory(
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
  public OnDailyLoginBonusFlowFinishedUseCase get() {
    // Every call resolves all four Providers afresh, in the order the use case's constructor
    // declares them.
    return new OnDailyLoginBonusFlowFinishedUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyLoginBonusManagerProvider.get());
  }

  public static Factory<OnDailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    // Static entry point that takes the Providers in the constructor's order and wraps them
    // without resolving any.
    return new OnDailyLoginBonusFlowFinishedUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyLoginBonusManagerProvider);
  }
}
