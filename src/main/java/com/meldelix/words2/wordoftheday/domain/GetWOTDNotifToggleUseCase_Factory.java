/*
 * Builds GetWOTDNotifToggleUseCase instances for dependency injection from four providers, one for
 * each constructor parameter, kept in the constructor's order.
 */
package com.meldelix.words2.wordoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWOTDNotifToggleUseCase_Factory
    implements Factory<GetWOTDNotifToggleUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by position, so swapping
   * them still compiles but gives each scheduler the other's role.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetWOTDNotifToggleUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetWOTDNotifToggleUseCase get() {
    // Every get() pulls fresh values from all four providers and returns a new use case; whether
    // preferences or schedulers are shared depends on how the providers are scoped.
    return new GetWOTDNotifToggleUseCase(
    		preferencesProvider.get(),
    		memoryLeakMonitorProvider.get(),
    		subscriberSchedulerProvider.get(),
    		observerSchedulerProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor; its argument order matches the
   * constructor's exactly.
   */
  public static Factory<GetWOTDNotifToggleUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetWOTDNotifToggleUseCase_Factory(preferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
