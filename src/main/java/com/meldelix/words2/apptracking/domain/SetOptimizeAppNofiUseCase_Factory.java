/*
 * Dagger factory for SetOptimizeAppNofiUseCase. The constructor stores four providers. get
 * resolves them in order: user preferences, leak monitor, subscriber scheduler, then observer
 * scheduler. It then builds a new use case with those values. create wraps providers the caller
 * supplies in a new factory.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetOptimizeAppNofiUseCase_Factory implements Factory<SetOptimizeAppNofiUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer providers share a type, so their order in the constructor, get and
   * create must match the use case's parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetOptimizeAppNofiUseCase_Factory(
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
  public SetOptimizeAppNofiUseCase get() {
    // Each call resolves every provider again, so a provider that creates objects gives each use
    // case its own preferences and schedulers.
    return new SetOptimizeAppNofiUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<SetOptimizeAppNofiUseCase> create(
          Provider<Words2UserPreferences> userPreferencesProvider,
          Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
          Provider<Scheduler> subscriberSchedulerProvider,
          Provider<Scheduler> observerSchedulerProvider) {
    return new SetOptimizeAppNofiUseCase_Factory(
            userPreferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
