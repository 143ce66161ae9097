/*
 * Creates a HelpNavigator on demand by taking an activity from its provider, passing it to the
 * constructor and running member injection on the result before returning it; create() is the
 * static way to build the factory from its two inputs.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpNavigator_Factory implements Factory<HelpNavigator> {
  private final MembersInjector<HelpNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public HelpNavigator_Factory(
      MembersInjector<HelpNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HelpNavigator get() {
    // injectMembers returns the instance it was given once injection is done, so callers get a
    // ready navigator.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpNavigator(activityProvider.get()));
  }

  public static Factory<HelpNavigator> create(
      MembersInjector<HelpNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new HelpNavigator_Factory(membersInjector, activityProvider);
  }
}
