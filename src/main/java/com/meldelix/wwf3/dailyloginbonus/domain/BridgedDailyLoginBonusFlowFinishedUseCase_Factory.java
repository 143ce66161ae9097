/*
 * Creates BridgedDailyLoginBonusFlowFinishedUseCase instances for Dagger by pulling each
 * dependency from its provider. Each get call asks every provider again and builds a fresh use
 * case, so this factory keeps no instance of its own.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class BridgedDailyLoginBonusFlowFinishedUseCase_Factory
    implements Factory<BridgedDailyLoginBonusFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The two scheduler providers have the same type, so only their position tells them apart: the
   * first feeds the subscribe scheduler and the second the observe scheduler. Swapping the
   * arguments would compile and silently swap the threads.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyLoginBonusRNBridge> bridgeProvider;

  public BridgedDailyLoginBonusFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public BridgedDailyLoginBonusFlowFinishedUseCase get() {
    // Arguments go in the order the use-case constructor declares them: monitor, subscribe
    // scheduler, observe scheduler, bridge.
    return new BridgedDailyLoginBonusFlowFinishedUseCase(
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        bridgeProvider.get());
  }

  /**
   * Builds the same factory as the constructor, with the providers in the same order.
   */
  public static Factory<BridgedDailyLoginBonusFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyLoginBonusRNBridge> bridgeProvider) {
    return new BridgedDailyLoginBonusFlowFinishedUseCase_Factory(
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        bridgeProvider);
  }
}
