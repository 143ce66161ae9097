package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyDripFlowStartedUseCase_Factory implements Factory<OnDailyDripFlowStartedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Typed the same as observerSchedulerProvider, so the two must stay in subscriber-then-observer
   * order wherever they are passed.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dripManagerProvider;

  public OnDailyDripFlowStartedUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dripManagerProvider = dripManagerProvider;
  }

  @Override
  public OnDailyDripFlowStartedUseCase get() {
    // Values come from the providers at each call, in constructor order; a swapped scheduler pair
    // would not be caught by the compiler.
    return new OnDailyDripFlowStartedUseCase(memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dripManagerProvider.get());
  }

  /**
   * Holds on to the providers only; no provider is called here.
   */
  public static Factory<OnDailyDripFlowStartedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    return new OnDailyDripFlowStartedUseCase_Factory(memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dripManagerProvider);
  }
}
