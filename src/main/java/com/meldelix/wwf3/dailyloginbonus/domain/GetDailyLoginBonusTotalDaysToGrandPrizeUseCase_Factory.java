/*
 * Dagger Factory that builds a new GetDailyLoginBonusTotalDaysToGrandPrizeUseCase on each get()
 * from a DailyLoginBonusManager, a memory-leak monitor and two Schedulers. Unlike the other
 * use-case factories here that take a DailyLoginBonusManager, this one takes the manager Provider
 * first, matching this use case's constructor order.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory implements Factory<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> {
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both Scheduler Providers have the same type, so only their position tells subscriber from
   * observer; passing them swapped still compiles.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, 
      Provider<MemoryLeakMonitor> monitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider) {
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase get() {
    // Resolves all four Providers left to right and passes them in the same order as the
    // constructor fields, so a throwing Provider stops construction after the earlier ones have
    // run.
    return new GetDailyLoginBonusTotalDaysToGrandPrizeUseCase(dailyLoginBonusManagerProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> create(Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetDailyLoginBonusTotalDaysToGrandPrizeUseCase_Factory(dailyLoginBonusManagerProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
