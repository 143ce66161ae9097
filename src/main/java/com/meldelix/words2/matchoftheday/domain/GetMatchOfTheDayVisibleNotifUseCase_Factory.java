/*
 * Builds GetMatchOfTheDayVisibleNotifUseCase for the dagger graph. On every get call it takes a
 * fresh value from each of its four providers and passes them straight to the constructor.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMatchOfTheDayVisibleNotifUseCase_Factory implements Factory<GetMatchOfTheDayVisibleNotifUseCase> {
  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. The
   * third argument becomes the subscriber scheduler and the fourth the observer scheduler,
   * matching the constructor's named parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMatchOfTheDayVisibleNotifUseCase_Factory(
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
  public GetMatchOfTheDayVisibleNotifUseCase get() {
    return new GetMatchOfTheDayVisibleNotifUseCase(
        managerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetMatchOfTheDayVisibleNotifUseCase> create(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The providers stay in the constructor's order; swapping the two Scheduler arguments would
    // still compile but would hand each scheduler to the other role.
    return new GetMatchOfTheDayVisibleNotifUseCase_Factory(
        managerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
