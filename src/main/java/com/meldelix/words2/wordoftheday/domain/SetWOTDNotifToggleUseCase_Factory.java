/*
 * Builds SetWOTDNotifToggleUseCase instances for dependency injection, taking the preferences, the
 * leak monitor and two schedulers from their providers.
 */
package com.meldelix.words2.wordoftheday.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetWOTDNotifToggleUseCase_Factory
    implements Factory<SetWOTDNotifToggleUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next share the Scheduler type, so only argument position separates
   * subscriber from observer; a swap compiles and silently exchanges their roles.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetWOTDNotifToggleUseCase_Factory(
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
  public SetWOTDNotifToggleUseCase get() {
    // Each get() asks all four providers again and constructs a new use case, so any sharing of
    // the preferences or schedulers depends on how the providers are scoped.
    return new SetWOTDNotifToggleUseCase(
    		preferencesProvider.get(),
    		memoryLeakMonitorProvider.get(),
    		subscriberSchedulerProvider.get(),
    		observerSchedulerProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor, with the same argument order.
   */
  public static Factory<SetWOTDNotifToggleUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetWOTDNotifToggleUseCase_Factory(preferencesProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
