/*
 * Constructs a new GetNotificationsSoundsSettingsUseCase on every get(), pulling each of its four
 * dependencies from its own provider at that moment. create() wraps the providers without building
 * anything.
 */
package com.meldelix.words2.pushnotification.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotificationsSoundsSettingsUseCase_Factory implements Factory<GetNotificationsSoundsSettingsUseCase> {
  private final Provider<Words2UserPreferences> words2UserPreferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakWatcherProvider;
  /**
   * Both scheduler providers have the same type, so only their order here and in the constructor
   * call decides which one becomes subscribeOn and which becomes observeOn, matching the
   * "scheduler_subscriber" and "scheduler_observer" parameters.
   */
  private final Provider<Scheduler> subscribeOnProvider;
  private final Provider<Scheduler> observeOnProvider;

  public GetNotificationsSoundsSettingsUseCase_Factory(Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakWatcherProvider,
      Provider<Scheduler> subscribeOnProvider,
      Provider<Scheduler> observeOnProvider) {  
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.memoryLeakWatcherProvider = memoryLeakWatcherProvider;
    this.subscribeOnProvider = subscribeOnProvider;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public GetNotificationsSoundsSettingsUseCase get() {  
    // Arguments follow the use case constructor's order: preferences, leak monitor, subscribe
    // scheduler, observe scheduler; swapping the last two still compiles but swaps the threads.
    return new GetNotificationsSoundsSettingsUseCase(words2UserPreferencesProvider.get(), memoryLeakWatcherProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
  }

  public static Factory<GetNotificationsSoundsSettingsUseCase> create(Provider<Words2UserPreferences> words2UserPreferencesProvider, Provider<MemoryLeakMonitor> memoryLeakWatcherProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {  
    return new GetNotificationsSoundsSettingsUseCase_Factory(words2UserPreferencesProvider, memoryLeakWatcherProvider, subscribeOnProvider, observeOnProvider);
  }
}
