/*
 * Supplies a HeatTestDialogNavigator on each get() call. It pulls the current Words2UXBaseActivity
 * from its provider, constructs the navigator with it, then lets the members injector fill any
 * injected members before returning it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeatTestDialogNavigator_Factory implements Factory<HeatTestDialogNavigator> {
  private final MembersInjector<HeatTestDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public HeatTestDialogNavigator_Factory(
      MembersInjector<HeatTestDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Each dependency is checked with assert before it is stored, so these checks fire only when
    // assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HeatTestDialogNavigator get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new HeatTestDialogNavigator(activityProvider.get()));
  }

  public static Factory<HeatTestDialogNavigator> create(
      MembersInjector<HeatTestDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new HeatTestDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
