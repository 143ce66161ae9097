package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowStartedUseCase_Factory implements Factory<DailyDripFlowStartedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Same type as observerSchedulerProvider; the two are kept apart only by their order in the
   * constructor and in create().
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dripManagerProvider;

  public DailyDripFlowStartedUseCase_Factory(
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
  public DailyDripFlowStartedUseCase get() {
    // Each provider is called in constructor order on every get(), so two calls can receive
    // different objects if a provider returns new ones.
    return new DailyDripFlowStartedUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dripManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving them; resolution happens per get().
   */
  public static Factory<DailyDripFlowStartedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    return new DailyDripFlowStartedUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dripManagerProvider);
  }
}
