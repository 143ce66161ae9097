/*
 * Builds a SmsInviteNavigator for Dagger from an activity provider and a Words2UserPreferences
 * provider. Each get() asks both providers and returns a new navigator, so any reuse of the
 * activity or preferences comes from the providers' own bindings. create only wraps the
 * constructor.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteNavigator_Factory implements Factory<SmsInviteNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public SmsInviteNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SmsInviteNavigator get() {
    // Nothing is cached here, so two calls yield two distinct navigators.
    return new SmsInviteNavigator(activityProvider.get(), userPreferencesProvider.get());
  }

  public static Factory<SmsInviteNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new SmsInviteNavigator_Factory(activityProvider, userPreferencesProvider);
  }
}
