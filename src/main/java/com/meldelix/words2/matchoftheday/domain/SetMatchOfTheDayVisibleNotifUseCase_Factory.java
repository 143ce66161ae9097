/*
 * Supplies SetMatchOfTheDayVisibleNotifUseCase instances to Dagger from four providers, pulling a
 * value from each on every get(). The two scheduler providers share the Scheduler type, so only
 * their position tells them apart. The third becomes the subscribe-on scheduler and the fourth the
 * observe-on scheduler.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMatchOfTheDayVisibleNotifUseCase_Factory implements Factory<SetMatchOfTheDayVisibleNotifUseCase> {
  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Its value goes to the constructor parameter qualified as scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Its value goes to the constructor parameter qualified as scheduler_observer.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetMatchOfTheDayVisibleNotifUseCase_Factory(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.managerProvider = managerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetMatchOfTheDayVisibleNotifUseCase get() {
    // Swapping the two scheduler arguments would still compile, but work and results would then
    // run on each other's schedulers.
    return new SetMatchOfTheDayVisibleNotifUseCase(
        managerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<SetMatchOfTheDayVisibleNotifUseCase> create(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetMatchOfTheDayVisibleNotifUseCase_Factory(
        managerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
