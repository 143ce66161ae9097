/*
 * Dagger factory for SetHasSeenAchievementCompletedFtueUseCase. It keeps providers for the leak
 * monitor, both schedulers and AchievementsManager, and every get resolves all four and constructs
 * a new use case. create builds the factory from those same providers.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetHasSeenAchievementCompletedFtueUseCase_Factory implements Factory<SetHasSeenAchievementCompletedFtueUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The manager provider supplies the object whose markCompletedFtueSeen the use case calls on
   * subscription.
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;

  public SetHasSeenAchievementCompletedFtueUseCase_Factory(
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
  public SetHasSeenAchievementCompletedFtueUseCase get() {
    // The scheduler arguments are positional and share one type, so the subscriber provider must
    // stay second and the observer provider third.
    return new SetHasSeenAchievementCompletedFtueUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), achievementsManagerProvider.get());
  }

  /**
   * Only captures the providers; resolution waits for get.
   */
  public static Factory<SetHasSeenAchievementCompletedFtueUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<AchievementsManager> achievementsManagerProvider) {
    return new SetHasSeenAchievementCompletedFtueUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, achievementsManagerProvider);
  }
}
