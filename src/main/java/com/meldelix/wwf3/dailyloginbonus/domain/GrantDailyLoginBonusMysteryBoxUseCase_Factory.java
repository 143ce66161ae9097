/*
 * Dagger Factory that builds a new GrantDailyLoginBonusMysteryBoxUseCase on each get() from a
 * memory-leak monitor, the subscriber and observer Schedulers and the DailyLoginBonusManager. It
 * keeps the Providers and calls them only when an instance is requested.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantDailyLoginBonusMysteryBoxUseCase_Factory implements Factory<GrantDailyLoginBonusMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * get() is called on this Provider for every use case built. If the Provider is an unscoped
   * DailyLoginBonusManager_Factory, each call builds a new manager and resolves its eighteen
   * dependencies again.
   */
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public GrantDailyLoginBonusMysteryBoxUseCase_Factory(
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
  public GrantDailyLoginBonusMysteryBoxUseCase get() {
    // Providers are resolved left to right, so if one throws, the ones before it have already run
    // and no use case is built.
    return new GrantDailyLoginBonusMysteryBoxUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dailyLoginBonusManagerProvider.get());
  }

  public static Factory<GrantDailyLoginBonusMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    return new GrantDailyLoginBonusMysteryBoxUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyLoginBonusManagerProvider);
  }
}
