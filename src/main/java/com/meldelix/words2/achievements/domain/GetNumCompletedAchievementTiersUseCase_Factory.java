/*
 * Creates GetNumCompletedAchievementTiersUseCase for Dagger. Four providers are kept in fields,
 * and each get resolves them in constructor order (monitor, subscriber scheduler, observer
 * scheduler, repository) into a new use case. create is the static way to build the factory from
 * the same providers.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNumCompletedAchievementTiersUseCase_Factory implements Factory<GetNumCompletedAchievementTiersUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Supplies the repository whose completed-tier list the use case later counts.
   */
  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public GetNumCompletedAchievementTiersUseCase_Factory(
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
  public GetNumCompletedAchievementTiersUseCase get() {
    // Nothing is memoized; each call makes another use case object from freshly resolved
    // dependencies.
    return new GetNumCompletedAchievementTiersUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsRepositoryProvider.get());
  }

  /**
   * Stores providers only; no dependency is touched until get is called.
   */
  public static Factory<GetNumCompletedAchievementTiersUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new GetNumCompletedAchievementTiersUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsRepositoryProvider);
  }
}
