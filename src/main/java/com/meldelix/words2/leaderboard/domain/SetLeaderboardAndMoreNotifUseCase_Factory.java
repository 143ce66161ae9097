/*
 * Dagger factory for SetLeaderboardAndMoreNotifUseCase that supplies preferences, the leak monitor
 * and two schedulers through providers.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetLeaderboardAndMoreNotifUseCase_Factory
    implements Factory<SetLeaderboardAndMoreNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers have the Scheduler type, so order alone separates them: subscriber in
   * the third constructor position, observer in the fourth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetLeaderboardAndMoreNotifUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Only records the providers; values are fetched later, in get.
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetLeaderboardAndMoreNotifUseCase get() {
    // Each get obtains one value from every provider and constructs a fresh use case; nothing is
    // held between calls.
    return new SetLeaderboardAndMoreNotifUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<SetLeaderboardAndMoreNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetLeaderboardAndMoreNotifUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
