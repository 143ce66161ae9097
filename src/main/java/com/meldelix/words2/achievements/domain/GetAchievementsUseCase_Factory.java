/*
 * Produces GetAchievementsUseCase objects for the Dagger graph from providers of a leak monitor,
 * two schedulers and the achievements repository. create and the constructor only store providers.
 * get resolves each provider once per call and builds a new use case, while
 * newGetAchievementsUseCase builds one directly from ready values.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAchievementsUseCase_Factory implements Factory<GetAchievementsUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The subscriber and observer schedulers are both plain Scheduler providers, so which is which
   * is set only by argument position.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public GetAchievementsUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
  }

  @Override
  public GetAchievementsUseCase get() {
    // Every call creates a separate use case, so callers do not share an instance through this
    // method.
    return new GetAchievementsUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsRepositoryProvider.get());
  }

  public static Factory<GetAchievementsUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new GetAchievementsUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies resolved values in the same order that
   * get uses.
   */
  public static GetAchievementsUseCase newGetAchievementsUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, AchievementsRepository achievementsRepository) {
    return new GetAchievementsUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, achievementsRepository);
  }
}
