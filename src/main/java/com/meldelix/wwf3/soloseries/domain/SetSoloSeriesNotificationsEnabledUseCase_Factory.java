/*
 * Supplies SetSoloSeriesNotificationsEnabledUseCase instances to dagger from four providers. Each
 * get call pulls one value from every provider and passes them in constructor order: preferences,
 * leak monitor, subscriber scheduler, observer scheduler.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetSoloSeriesNotificationsEnabledUseCase_Factory
    implements Factory<SetSoloSeriesNotificationsEnabledUseCase> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Only position separates this from the observer scheduler provider, since both are
   * Provider<Scheduler>. Swapping them compiles and hands each scheduler the other's slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetSoloSeriesNotificationsEnabledUseCase_Factory(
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
   * No instance is kept, so each call builds a new use case from the providers' current values.
   */
  @Override
  public SetSoloSeriesNotificationsEnabledUseCase get() {
    return new SetSoloSeriesNotificationsEnabledUseCase(
        userPreferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order and returning
   * them wrapped as a Factory.
   */
  public static Factory<SetSoloSeriesNotificationsEnabledUseCase> create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetSoloSeriesNotificationsEnabledUseCase_Factory(
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
