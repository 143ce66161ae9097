/*
 * Builds GetGameSoundsSettingsUseCase for the dependency injector from four providers. Each get()
 * reads every provider again and passes preferences, leak monitor, subscriber scheduler and
 * observer scheduler in that order. create() just wraps the providers in a new factory.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGameSoundsSettingsUseCase_Factory
    implements Factory<GetGameSoundsSettingsUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberProvider;

  private final Provider<Scheduler> observerProvider;

  public GetGameSoundsSettingsUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberProvider,
      Provider<Scheduler> observerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberProvider = subscriberProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public GetGameSoundsSettingsUseCase get() {
    // The two Scheduler providers share a type, so only this argument order keeps subscriber and
    // observer scheduling from being swapped.
    return new GetGameSoundsSettingsUseCase(
        preferencesProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberProvider.get(),
        observerProvider.get());
  }

  /**
   * Returns a fresh factory on each call; no provider is read until get().
   */
  public static Factory<GetGameSoundsSettingsUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberProvider,
      Provider<Scheduler> observerProvider) {
    return new GetGameSoundsSettingsUseCase_Factory(
        preferencesProvider, memoryLeakMonitorProvider, subscriberProvider, observerProvider);
  }
}
