/*
 * Dagger factory for GetSoloChallengeAutoStartUseCase. It keeps one Provider for each of the four
 * constructor arguments. On each get() it pulls fresh values from those providers and builds a new
 * use case. The static create method is the entry point for generated component code.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloChallengeAutoStartUseCase_Factory implements Factory<GetSoloChallengeAutoStartUseCase> {
  /**
   * Each provider field maps to one constructor parameter of the use case; the two Scheduler
   * providers stand for the "scheduler_subscriber" and "scheduler_observer" bindings, in that
   * order.
   */
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetSoloChallengeAutoStartUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetSoloChallengeAutoStartUseCase get() {
    // Providers are called in the constructor's parameter order: preferences, monitor, subscriber
    // scheduler, then observer scheduler. Swapping the two scheduler lines would still compile,
    // because both are Scheduler, but the threads would be crossed.
    return new GetSoloChallengeAutoStartUseCase(
        preferencesProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Wraps the same four providers in a new factory and holds no shared state.
   */
  public static Factory<GetSoloChallengeAutoStartUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetSoloChallengeAutoStartUseCase_Factory(
        preferencesProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
