/*
 * Builds OnMysteryBoxFlowFinishedUseCase from four providers, all of which are resolved only
 * inside get(). Both schedulers arrive as plain Provider<Scheduler>, so which one serves as the
 * subscribe scheduler and which as the observe scheduler depends entirely on argument order.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Every get() builds a new use case from the four providers.
 */
public final class OnMysteryBoxFlowFinishedUseCase_Factory implements Factory<OnMysteryBoxFlowFinishedUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Passed as the second constructor argument, which the use case forwards to its base as the
   * subscribe scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Passed as the third argument and forwarded as the observe scheduler. Swapping these two
   * providers would still compile, but the work would run where results are delivered and the
   * reverse.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Every use case built shares whatever manager this provider returns, and with it the same
   * relays.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  public OnMysteryBoxFlowFinishedUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
  }

  @Override
  public OnMysteryBoxFlowFinishedUseCase get() {
    return new OnMysteryBoxFlowFinishedUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        mysteryBoxManagerProvider.get());
  }

  public static Factory<OnMysteryBoxFlowFinishedUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider) {
    // Does the same as the constructor, typed as Factory.
    return new OnMysteryBoxFlowFinishedUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        mysteryBoxManagerProvider);
  }
}
