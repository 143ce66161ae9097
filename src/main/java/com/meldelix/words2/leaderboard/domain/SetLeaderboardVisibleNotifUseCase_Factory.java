/*
 * Dagger factory that assembles SetLeaderboardVisibleNotifUseCase from six providers: preferences,
 * user center, leaderboard manager, leak monitor and two schedulers.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;
import com.meldelix.words2.leaderboard.LeaderboardManager;

public final class SetLeaderboardVisibleNotifUseCase_Factory
    implements Factory<SetLeaderboardVisibleNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<LeaderboardManager> leaderboardManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two Scheduler providers share a type, so only their order separates them: the subscriber
   * one feeds the fifth constructor argument and the observer one the sixth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetLeaderboardVisibleNotifUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Stores the providers without resolving any of them.
    this.userPreferencesProvider = userPreferencesProvider;
    this.userCenterProvider = userCenterProvider;
    this.leaderboardManagerProvider = leaderboardManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetLeaderboardVisibleNotifUseCase get() {
    // Every get asks each provider for one value, in the use case's parameter order, and returns a
    // new use case. Whether the manager or user center are shared between use cases depends on how
    // their providers are scoped.
    return new SetLeaderboardVisibleNotifUseCase(
        userPreferencesProvider.get(),
        userCenterProvider.get(),
        leaderboardManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the Factory interface type.
   */
  public static Factory<SetLeaderboardVisibleNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetLeaderboardVisibleNotifUseCase_Factory(
        userPreferencesProvider,
        userCenterProvider,
        leaderboardManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
