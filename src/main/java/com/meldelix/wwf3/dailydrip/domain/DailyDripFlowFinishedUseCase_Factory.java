package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowFinishedUseCase_Factory implements Factory<DailyDripFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Shares its type with observerSchedulerProvider, so only position tells the two apart: this one
   * must supply the subscriber scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dripManagerProvider;

  public DailyDripFlowFinishedUseCase_Factory(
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
  public DailyDripFlowFinishedUseCase get() {
    // Arguments follow the constructor's parameter order; swapping the two scheduler providers
    // would compile but hand each scheduler to the other's parameter.
    return new DailyDripFlowFinishedUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dripManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static Factory<DailyDripFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    return new DailyDripFlowFinishedUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dripManagerProvider);
  }
}
