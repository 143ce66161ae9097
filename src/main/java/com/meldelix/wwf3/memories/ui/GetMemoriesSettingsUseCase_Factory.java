/*
 * Builds GetMemoriesSettingsUseCase for dependency injection. It holds one Provider per
 * constructor argument and, on each get, asks every provider for a value and passes those values
 * to a new use case.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMemoriesSettingsUseCase_Factory implements Factory<GetMemoriesSettingsUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so only argument order tells
   * them apart; get passes the subscriber one before the observer one, matching the constructor,
   * and swapping them would swap the schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMemoriesSettingsUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetMemoriesSettingsUseCase get() {
    // A new use case is built on every call, and no instance is cached here.
    return new GetMemoriesSettingsUseCase(userPreferencesProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that returns the same kind of factory as the constructor, typed as the
   * Factory interface.
   */
  public static Factory<GetMemoriesSettingsUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetMemoriesSettingsUseCase_Factory(userPreferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
