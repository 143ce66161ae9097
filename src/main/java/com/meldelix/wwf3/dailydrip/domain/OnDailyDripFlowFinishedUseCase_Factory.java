package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyDripFlowFinishedUseCase_Factory implements Factory<OnDailyDripFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Only position separates this provider from observerSchedulerProvider, since both yield
   * Scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dripManagerProvider;

  public OnDailyDripFlowFinishedUseCase_Factory(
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
  public OnDailyDripFlowFinishedUseCase get() {
    // Providers are called afresh on every get(), in the constructor's parameter order; reordering
    // the two scheduler arguments would still compile.
    return new OnDailyDripFlowFinishedUseCase(memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dripManagerProvider.get());
  }

  /**
   * Keeps the providers as given and defers every lookup to get().
   */
  public static Factory<OnDailyDripFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    return new OnDailyDripFlowFinishedUseCase_Factory(memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dripManagerProvider);
  }
}
