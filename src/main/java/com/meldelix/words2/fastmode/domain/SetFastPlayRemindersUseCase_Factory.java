/*
 * Creates SetFastPlayRemindersUseCase for Dagger by holding one Provider per constructor argument
 * and building a new use case on every get() call. create is a static wrapper around the
 * constructor.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFastPlayRemindersUseCase_Factory implements Factory<SetFastPlayRemindersUseCase> {
  private final Provider<FastModeManager> fastModeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer providers share the Scheduler type, so their order is the only
   * thing that keeps them apart in get(). Exchanging them compiles but swaps the schedulers the
   * UseCase base receives.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetFastPlayRemindersUseCase_Factory(
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.fastModeManagerProvider = fastModeManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetFastPlayRemindersUseCase get() {
    // Arguments must stay in constructor order: manager, leak monitor, subscriber scheduler,
    // observer scheduler.
    return new SetFastPlayRemindersUseCase(
        fastModeManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<SetFastPlayRemindersUseCase> create(
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetFastPlayRemindersUseCase_Factory(
        fastModeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
