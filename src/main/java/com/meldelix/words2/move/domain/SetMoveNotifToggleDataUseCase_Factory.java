/*
 * Dagger factory that builds a SetMoveNotifToggleDataUseCase, resolving the preferences, leak
 * monitor and two schedulers from their providers on every get() and passing them in constructor
 * order.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetMoveNotifToggleDataUseCase_Factory implements Factory<SetMoveNotifToggleDataUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Yields the scheduler that the use case receives as its third constructor argument, which is
   * bound under the name scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Yields the fourth constructor argument, bound under the name scheduler_observer.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetMoveNotifToggleDataUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetMoveNotifToggleDataUseCase get() {
    // Both scheduler providers have the same type, so swapping their order would compile but would
    // hand each scheduler to the other role.
    return new SetMoveNotifToggleDataUseCase(userPreferencesProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetMoveNotifToggleDataUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Only wraps the four providers; nothing is built until get().
    return new SetMoveNotifToggleDataUseCase_Factory(userPreferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
