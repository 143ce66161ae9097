/*
 * Builds ProfileAchievementsMapDataUseCase instances for the Dagger component from three stored
 * providers. The constructor and create only keep the providers, and get() resolves them. Each
 * get() call returns a new use case built from what the providers return at that moment.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProfileAchievementsMapDataUseCase_Factory implements Factory<ProfileAchievementsMapDataUseCase> {
  /**
   * Final and assigned once; read only inside get().
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so order alone decides wiring: the first feeds
   * scheduler_subscriber and the second scheduler_observer, and a swap still compiles.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public ProfileAchievementsMapDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ProfileAchievementsMapDataUseCase get() {
    // Providers are called in constructor order on every call; an exception from any of them
    // propagates and no use case is built.
    return new ProfileAchievementsMapDataUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns only the Factory interface and keeps the
   * same provider order.
   */
  public static Factory<ProfileAchievementsMapDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new ProfileAchievementsMapDataUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
