/*
 * Supplies GetAchievementWithTiersUseCase instances through Dagger. It holds four providers and,
 * on each get, constructs the use case from one fresh value of each. The repository provider is
 * the only dependency beyond the leak monitor and the two schedulers.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAchievementWithTiersUseCase_Factory implements Factory<GetAchievementWithTiersUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public GetAchievementWithTiersUseCase_Factory(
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
  public GetAchievementWithTiersUseCase get() {
    // Arguments go in constructor order: monitor, subscriber scheduler, observer scheduler,
    // repository. Swapping the two schedulers would still compile, since they share a type.
    return new GetAchievementWithTiersUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<GetAchievementWithTiersUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new GetAchievementWithTiersUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsRepositoryProvider);
  }
}
