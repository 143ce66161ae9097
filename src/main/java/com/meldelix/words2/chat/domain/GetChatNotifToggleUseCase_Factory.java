/*
 * Dagger factory for GetChatNotifToggleUseCase that holds providers for the preferences, the
 * memory leak monitor and the subscriber and observer schedulers. get builds a new use case from
 * them on every call, and create only wraps the four providers into a factory.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetChatNotifToggleUseCase_Factory implements Factory<GetChatNotifToggleUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so their order is not checked by the compiler:
   * the subscriber one must feed the constructor's subscriberScheduler parameter and the observer
   * one its observerScheduler parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetChatNotifToggleUseCase_Factory(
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
  public GetChatNotifToggleUseCase get() {
    // Not cached; each get resolves every provider again and returns a new use case.
    return new GetChatNotifToggleUseCase(
        preferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetChatNotifToggleUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetChatNotifToggleUseCase_Factory(
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
