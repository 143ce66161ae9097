/*
 * Dagger factory for GetOptimizeAppNotifUseCase that holds four providers. On every get call it
 * resolves each one and passes the results to the use case constructor in a fixed order: user
 * preferences, leak monitor, subscriber scheduler, observer scheduler. Each call yields a fresh
 * use case.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOptimizeAppNotifUseCase_Factory implements Factory<GetOptimizeAppNotifUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so swapping them compiles without error. The
   * order here and in get must match the use case constructor.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetOptimizeAppNotifUseCase_Factory(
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
  public GetOptimizeAppNotifUseCase get() {
    return new GetOptimizeAppNotifUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached between factories.
   */
  public static Factory<GetOptimizeAppNotifUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetOptimizeAppNotifUseCase_Factory(
        userPreferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
