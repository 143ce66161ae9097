/*
 * Produces FindFriendsFromContactSettingsNavigator instances from providers for the hosting
 * activity, the opt-in setter use case and the settings taxonomy helper. Each get() reads all
 * three and builds a new navigator.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.contacts.domain.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsNavigator_Factory implements Factory<FindFriendsFromContactSettingsNavigator> {
  /**
   * The activity the navigator shows its dialog on. The navigator checks getActivity() for null
   * before building the dialog.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * The navigator runs this setter with false on the confirm path. Whether it matches the
   * presenter's own setter instance depends on how the provider is scoped.
   */
  private final Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public FindFriendsFromContactSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FindFriendsFromContactSettingsNavigator get() {
    // Returns a new navigator on every call, with the providers' current values.
    return new FindFriendsFromContactSettingsNavigator(activityProvider.get(), setNotifUseCaseProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<FindFriendsFromContactSettingsNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new FindFriendsFromContactSettingsNavigator_Factory(activityProvider, setNotifUseCaseProvider, taxonomyHelperProvider);
  }
}
