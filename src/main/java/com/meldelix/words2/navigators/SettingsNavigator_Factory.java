/*
 * Produces a new SettingsNavigator on each get() call. It is built from the activity the provider
 * returns and passed through the members injector before use; create() builds the factory from the
 * same two inputs.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final MembersInjector<SettingsNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public SettingsNavigator_Factory(
      MembersInjector<SettingsNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsNavigator get() {
    // The provider is read on every call, so each navigator is bound to whatever activity the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new SettingsNavigator(activityProvider.get()));
  }

  public static Factory<SettingsNavigator> create(
      MembersInjector<SettingsNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new SettingsNavigator_Factory(membersInjector, activityProvider);
  }
}
