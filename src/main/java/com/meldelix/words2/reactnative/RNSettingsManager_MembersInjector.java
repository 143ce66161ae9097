/*
 * Assigns RNSettingsManager's injected fields from Dagger providers. This happens either through
 * injectMembers on an instance or through the static setters that RNSettingsManager_Factory calls
 * directly. The setters write the package-private fields in place, so those fields must stay
 * non-private and in the same package.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSettingsManager_MembersInjector implements MembersInjector<RNSettingsManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<FastModeManager> fastModeManagerProvider;

  public RNSettingsManager_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
  }

  /**
   * Holds the providers only; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<RNSettingsManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    return new RNSettingsManager_MembersInjector(applicationProvider, userPreferencesProvider, fastModeManagerProvider);
  }

  @Override
  public final void injectMembers(RNSettingsManager instance) {
    // Each provider is asked once per call, in the order application, user preferences, fast mode
    // manager. Replacing userPreferences or fastModeManager after construction does not rebind
    // observables that the constructor already built from the earlier values.
    injectMApplication(instance, applicationProvider.get());
    injectMUserPreferences(instance, userPreferencesProvider.get());
    injectMFastModeManager(instance, fastModeManagerProvider.get());
  }

  public static void injectMApplication(RNSettingsManager instance, Words2Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMUserPreferences(
      RNSettingsManager instance, Words2UserPreferences mUserPreferences) {
    instance.userPreferences = mUserPreferences;
  }

  public static void injectMFastModeManager(
      RNSettingsManager instance, FastModeManager mFastModeManager) {
    instance.fastModeManager = mFastModeManager;
  }
}
