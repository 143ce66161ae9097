/*
 * Dagger Factory that builds a new GrantBridgedDailyLoginBonusMysteryBoxUseCase on each get(). Its
 * fourth dependency is a W3DailyLoginBonusRNBridge instead of the DailyLoginBonusManager used by
 * the sibling use-case factories. The other three are the memory-leak monitor and the subscriber
 * and observer Schedulers.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory implements Factory<GrantBridgedDailyLoginBonusMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * This Provider is resolved on every get() call, so whether use cases share one bridge depends
   * on how the Provider is scoped.
   */
  private final Provider<W3DailyLoginBonusRNBridge> rnBridgeProvider;

  public GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> rnBridgeProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.rnBridgeProvider = rnBridgeProvider;
  }

  @Override
  public GrantBridgedDailyLoginBonusMysteryBoxUseCase get() {
    return new GrantBridgedDailyLoginBonusMysteryBoxUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        rnBridgeProvider.get());
  }

  public static Factory<GrantBridgedDailyLoginBonusMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> rnBridgeProvider) {
    // Arguments are forwarded in constructor order. The two Scheduler parameters share a type, so
    // swapping them here would compile and go unnoticed.
    return new GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rnBridgeProvider);
  }
}
