/*
 * Supplies TheirProfileNavigator instances. Each get() takes the activity from its provider,
 * constructs a navigator with it, passes that through the members injector and returns the
 * injected instance. create() is a static wrapper around the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TheirProfileNavigator_Factory implements Factory<TheirProfileNavigator> {
  private final MembersInjector<TheirProfileNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public TheirProfileNavigator_Factory(
      MembersInjector<TheirProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // These null checks depend on assertions being enabled; otherwise a null activity provider
    // fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public TheirProfileNavigator get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TheirProfileNavigator(activityProvider.get()));
  }

  public static Factory<TheirProfileNavigator> create(
      MembersInjector<TheirProfileNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TheirProfileNavigator_Factory(membersInjector, activityProvider);
  }
}
