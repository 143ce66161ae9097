/*
 * Dagger Factory that builds a new StartDailyLoginBonusFlowUseCase on each get() by resolving
 * Providers for the memory-leak monitor, the subscriber and observer Schedulers and the
 * DailyLoginBonusManager, in that order.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class StartDailyLoginBonusFlowUseCase_Factory implements Factory<StartDailyLoginBonusFlowUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Has the same type as the subscriber Scheduler Provider, so position alone decides which
   * Scheduler the use case receives for each role.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public StartDailyLoginBonusFlowUseCase_Factory(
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
  public StartDailyLoginBonusFlowUseCase get() {
    // Each call produces a separate use case. Each one defers its manager call until it is
    // subscribed, so building one starts no flow.
    return new StartDailyLoginBonusFlowUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyLoginBonusManagerProvider.get());
  }

  public static Factory<StartDailyLoginBonusFlowUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    // Wraps the four Providers without resolving them; parameter order must stay in step with the
    // constructor above.
    return new StartDailyLoginBonusFlowUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyLoginBonusManagerProvider);
  }
}
