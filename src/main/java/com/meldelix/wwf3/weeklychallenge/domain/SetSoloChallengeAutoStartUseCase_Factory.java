/*
 * Dagger factory for SetSoloChallengeAutoStartUseCase, holding six providers. Each get() pulls a
 * fresh value from every provider and constructs a new use case. The taxonomy helper is the last
 * constructor argument, after the two schedulers, and the providers mirror that order. The static
 * create method builds a factory from the same six providers.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetSoloChallengeAutoStartUseCase_Factory implements Factory<SetSoloChallengeAutoStartUseCase> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  /**
   * Supplies the solo series UI state manager, which receives the cooldown refresh or the disable
   * call before the preference is written.
   */
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * The taxonomy helper provider sits last, matching its position as the sixth constructor
   * parameter; its order differs from the imports and from the use case's field order.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  public SetSoloChallengeAutoStartUseCase_Factory(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public SetSoloChallengeAutoStartUseCase get() {
    // The values are passed positionally to the @Inject constructor. The subscriber scheduler
    // comes fifth-from-last and the observer scheduler sits just before the taxonomy helper; both
    // are Scheduler, so swapping them would compile but cross the threads.
    return new SetSoloChallengeAutoStartUseCase(
        preferencesProvider.get(),
        uiStateManagerProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * The parameter order matches the instance constructor. The arguments are forwarded unchanged,
   * and the method adds no caching of its own.
   */
  public static Factory<SetSoloChallengeAutoStartUseCase> create(
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {
    return new SetSoloChallengeAutoStartUseCase_Factory(
        preferencesProvider,
        uiStateManagerProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        taxonomyHelperProvider);
  }
}
