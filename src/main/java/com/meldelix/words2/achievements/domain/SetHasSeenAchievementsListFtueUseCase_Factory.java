/*
 * Dagger factory producing SetHasSeenAchievementsListFtueUseCase. It stores four providers (leak
 * monitor, subscriber scheduler, observer scheduler, achievements repository), and every get
 * resolves them in that order to build a fresh use case. create is the static way to make the
 * factory.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetHasSeenAchievementsListFtueUseCase_Factory implements Factory<SetHasSeenAchievementsListFtueUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Supplies the repository whose list-notice flag the use case sets.
   */
  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public SetHasSeenAchievementsListFtueUseCase_Factory(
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
  public SetHasSeenAchievementsListFtueUseCase get() {
    // Order matters for the two same-typed schedulers; swapping them would compile but flip which
    // scheduler the use case receives for each role.
    return new SetHasSeenAchievementsListFtueUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsRepositoryProvider.get());
  }

  /**
   * Stores the providers only; none is resolved here.
   */
  public static Factory<SetHasSeenAchievementsListFtueUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new SetHasSeenAchievementsListFtueUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsRepositoryProvider);
  }
}
