/*
 * Dagger factory that creates GetLevelXpGoalUseCase from a leak monitor, two schedulers and an
 * AchievementsManager. The providers are stored at construction or through create, and each get
 * resolves all four and builds a new use case.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLevelXpGoalUseCase_Factory implements Factory<GetLevelXpGoalUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * This use case depends on the manager rather than the repository, so its binding must provide
   * an AchievementsManager.
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;

  public GetLevelXpGoalUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsManager> achievementsManagerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.achievementsManagerProvider = achievementsManagerProvider;
  }

  @Override
  public GetLevelXpGoalUseCase get() {
    // The manager goes in the fourth position, after the three dependencies that every use case in
    // this package passes to the UseCase base.
    return new GetLevelXpGoalUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsManagerProvider.get());
  }

  public static Factory<GetLevelXpGoalUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsManager> achievementsManagerProvider) {
    return new GetLevelXpGoalUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsManagerProvider);
  }
}
