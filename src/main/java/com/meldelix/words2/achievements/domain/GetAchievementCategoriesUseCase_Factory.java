/*
 * Builds GetAchievementCategoriesUseCase instances for Dagger. create wraps three providers into a
 * factory, and each get call pulls a monitor and two schedulers from them and passes them, in
 * constructor order, to a new use case.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAchievementCategoriesUseCase_Factory implements Factory<GetAchievementCategoriesUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by field, so the
   * subscriber one must stay ahead of the observer one in the constructor call.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetAchievementCategoriesUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetAchievementCategoriesUseCase get() {
    // A new use case object is made on every get, and nothing is cached in this factory.
    return new GetAchievementCategoriesUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetAchievementCategoriesUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetAchievementCategoriesUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the monitor
   * and both schedulers.
   */
  public static GetAchievementCategoriesUseCase newGetAchievementCategoriesUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler) {
    return new GetAchievementCategoriesUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
