/*
 * Dagger factory that builds GetLeaderboardVisibleNotifUseCase from user preferences, a leak
 * monitor and two schedulers, each supplied through a provider.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardVisibleNotifUseCase_Factory
    implements Factory<GetLeaderboardVisibleNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Subscriber and observer schedulers share one type, so only their order tells them apart: the
   * subscriber value goes in the third constructor slot and the observer value in the fourth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardVisibleNotifUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Keeps the providers unresolved; no value is requested here.
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetLeaderboardVisibleNotifUseCase get() {
    // Every get requests one value from each provider in constructor order and returns a new use
    // case; sharing of instances depends only on how those providers are scoped.
    return new GetLeaderboardVisibleNotifUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the Factory interface type.
   */
  public static Factory<GetLeaderboardVisibleNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardVisibleNotifUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
