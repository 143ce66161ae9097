/*
 * Builds GetXpStatusForLevelUseCase instances for the Dagger component from five stored providers.
 * No provider is called until get(), which resolves all five in constructor order and creates a
 * new use case each time. The constructor and the static create are interchangeable ways to set
 * the factory up.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetXpStatusForLevelUseCase_Factory implements Factory<GetXpStatusForLevelUseCase> {
  /**
   * Each provider field is final and assigned once; building the factory never calls them.
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;

  /**
   * The value from this provider is passed to the use case constructor, which stores it in a
   * field.
   */
  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so the compiler cannot catch a swap; the first must
   * feed scheduler_subscriber and the second scheduler_observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetXpStatusForLevelUseCase_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetXpStatusForLevelUseCase get() {
    // Providers are called left to right on every call; a provider exception propagates and no use
    // case is built.
    return new GetXpStatusForLevelUseCase(
        achievementsManagerProvider.get(),
        words2ApplicationProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns only the Factory interface and keeps the
   * same argument order, including the two schedulers.
   */
  public static Factory<GetXpStatusForLevelUseCase> create(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetXpStatusForLevelUseCase_Factory(
        achievementsManagerProvider,
        words2ApplicationProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
