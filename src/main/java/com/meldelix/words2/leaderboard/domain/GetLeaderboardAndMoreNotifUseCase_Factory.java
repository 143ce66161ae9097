/*
 * Dagger factory for GetLeaderboardAndMoreNotifUseCase that passes through user preferences, the
 * leak monitor and two schedulers.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardAndMoreNotifUseCase_Factory
    implements Factory<GetLeaderboardAndMoreNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two Scheduler providers have the same type and are kept apart only by position: the
   * subscriber one must feed the third constructor argument and the observer one the fourth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardAndMoreNotifUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The constructor only keeps the providers; nothing is resolved until get.
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetLeaderboardAndMoreNotifUseCase get() {
    // Each get calls all four providers once and builds a new use case, so no instance is cached
    // here.
    return new GetLeaderboardAndMoreNotifUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<GetLeaderboardAndMoreNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardAndMoreNotifUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
