/*
 * Dagger factory for GetAchievementUserProgressUseCase. It holds five providers and on each get
 * builds a new use case from one value of each. Provider order matches the use case constructor
 * (monitor, subscriber scheduler, observer scheduler, user center, repository) and must be kept in
 * step with it.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAchievementUserProgressUseCase_Factory implements Factory<GetAchievementUserProgressUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The user center and repository providers feed the two collaborators the progress use case
   * queries once subscribed; the first three providers go to the UseCase base.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public GetAchievementUserProgressUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
  }

  @Override
  public GetAchievementUserProgressUseCase get() {
    // Each call resolves all five providers again, so the returned use case gets whatever
    // instances the bindings supply at that moment.
    return new GetAchievementUserProgressUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), userCenterProvider.get(), achievementsRepositoryProvider.get());
  }

  /**
   * Wraps the five providers without resolving any of them; resolution waits until get is called.
   */
  public static Factory<GetAchievementUserProgressUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new GetAchievementUserProgressUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider, achievementsRepositoryProvider);
  }
}
