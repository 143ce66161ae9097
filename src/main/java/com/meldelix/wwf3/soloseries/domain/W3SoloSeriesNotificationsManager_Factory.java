/*
 * Dagger factory for W3SoloSeriesNotificationsManager. It keeps one provider for each constructor
 * dependency, and get() pulls one value from each provider and passes the four to the constructor
 * in the order it expects. create() builds the factory from the same providers.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNotificationsManager_Factory implements Factory<W3SoloSeriesNotificationsManager> {
  /**
   * Each field matches one constructor parameter. Swapping the order in get() would pass values to
   * the wrong parameters or fail to compile.
   */
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  public W3SoloSeriesNotificationsManager_Factory(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.notifsEosConfigProvider = notifsEosConfigProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public W3SoloSeriesNotificationsManager get() {
    // Each call builds a new manager from fresh provider lookups. This factory does no caching of
    // its own.
    return new W3SoloSeriesNotificationsManager(
        stateManagerProvider.get(),
        userPreferencesProvider.get(),
        notifsEosConfigProvider.get(),
        rnSettingsManagerProvider.get());
  }

  public static Factory<W3SoloSeriesNotificationsManager> create(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEosConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    // Same as calling the constructor; it returns the factory under its Factory interface type.
    return new W3SoloSeriesNotificationsManager_Factory(
        stateManagerProvider,
        userPreferencesProvider,
        notifsEosConfigProvider,
        rnSettingsManagerProvider);
  }
}
