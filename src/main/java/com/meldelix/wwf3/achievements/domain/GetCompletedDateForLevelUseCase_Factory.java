/*
 * Builds GetCompletedDateForLevelUseCase instances for the Dagger component from four stored
 * providers. The constructor and create only keep the providers, and get() resolves them. Each
 * get() call creates a new use case from whatever the providers return at that moment, so any
 * reuse of the manager, monitor or schedulers is decided by the providers.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCompletedDateForLevelUseCase_Factory implements Factory<GetCompletedDateForLevelUseCase> {
  /**
   * Final and assigned once; read only inside get().
   */
  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so the compiler cannot catch a swap; the first feeds
   * the constructor's scheduler_subscriber parameter and the second feeds scheduler_observer, so
   * swapping them swaps the threads the use case runs on.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCompletedDateForLevelUseCase_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCompletedDateForLevelUseCase get() {
    // Arguments follow the use case constructor order exactly; an exception from any provider
    // propagates, and no use case is built.
    return new GetCompletedDateForLevelUseCase(
        achievementsManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns only the Factory interface, and keeps the
   * same argument order, including the two schedulers.
   */
  public static Factory<GetCompletedDateForLevelUseCase> create(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCompletedDateForLevelUseCase_Factory(
        achievementsManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
