package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantDailyDripMysteryBoxUseCase_Factory implements Factory<GrantDailyDripMysteryBoxUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so the subscriber one must stay before the
   * observer one in every argument list here.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dripManagerProvider;

  public GrantDailyDripMysteryBoxUseCase_Factory(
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
  public GrantDailyDripMysteryBoxUseCase get() {
    // Argument order must follow the use case's constructor; a swap of the two schedulers would
    // compile unnoticed.
    return new GrantDailyDripMysteryBoxUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        dripManagerProvider.get());
  }

  /**
   * Creates the factory around the providers; nothing is fetched until get().
   */
  public static Factory<GrantDailyDripMysteryBoxUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dripManagerProvider) {
    return new GrantDailyDripMysteryBoxUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dripManagerProvider);
  }
}
