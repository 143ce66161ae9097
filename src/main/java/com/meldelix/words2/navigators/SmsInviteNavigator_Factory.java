/*
 * Creates SmsInviteNavigator objects from two providers, the activity and the user preferences.
 * Both are read on every get() call and passed to the constructor in that order, and member
 * injection then completes the object. create() offers the same wiring as a static call.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsInviteNavigator_Factory implements Factory<SmsInviteNavigator> {
  private final MembersInjector<SmsInviteNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public SmsInviteNavigator_Factory(
      MembersInjector<SmsInviteNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    // Nulls are caught here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SmsInviteNavigator get() {
    // A new navigator is built each time, so state held in one navigator is not shared with the
    // next.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmsInviteNavigator(activityProvider.get(), userPreferencesProvider.get()));
  }

  public static Factory<SmsInviteNavigator> create(
      MembersInjector<SmsInviteNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new SmsInviteNavigator_Factory(membersInjector, activityProvider, userPreferencesProvider);
  }
}
