/*
 * Supplies GetSoloSeriesNotificationsEnabledUseCase instances to dagger from four providers. Each
 * get call pulls one value from every provider and passes them to the use case constructor in this
 * order: preferences, leak monitor, subscriber scheduler, observer scheduler.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloSeriesNotificationsEnabledUseCase_Factory
    implements Factory<GetSoloSeriesNotificationsEnabledUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart. Swapping them still compiles and gives each scheduler the other's constructor slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetSoloSeriesNotificationsEnabledUseCase_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * The factory stores no instance, so every call builds a fresh use case from whatever the
   * providers return at that moment.
   */
  @Override
  public GetSoloSeriesNotificationsEnabledUseCase get() {
    return new GetSoloSeriesNotificationsEnabledUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Wraps the given providers in a new factory, taking them in the same order as the constructor.
   */
  public static Factory<GetSoloSeriesNotificationsEnabledUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetSoloSeriesNotificationsEnabledUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
