/*
 * Dagger factory for RNSettingsManager. get() builds a new instance, then assigns its three
 * dependencies through the static setters of RNSettingsManager_MembersInjector, asking each
 * provider once per call. create wraps the providers, and newRNSettingsManager only calls the
 * constructor.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNSettingsManager_Factory implements Factory<RNSettingsManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<FastModeManager> fastModeManagerProvider;

  public RNSettingsManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
  }

  @Override
  public final RNSettingsManager get() {
    // The constructor already injects itself through W2ComponentProvider and builds its
    // observables; the assignments below replace the fields afterwards but do not rebuild those
    // observables.
    RNSettingsManager instance = new RNSettingsManager();
    RNSettingsManager_MembersInjector.injectMApplication(instance, applicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public static Factory<RNSettingsManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    return new RNSettingsManager_Factory(applicationProvider, userPreferencesProvider, fastModeManagerProvider);
  }

  /** Proxies {@link RNSettingsManager#RNSettingsManager()}. */
  public static RNSettingsManager newRNSettingsManager() {
    // Skips the field assignments done in get(), so the instance holds only what its own
    // constructor injected.
    return new RNSettingsManager();
  }
}
