/*
 * Factory that builds a new DebugMenuNavigator from the activity its provider supplies on each
 * get. newDebugMenuNavigator does the same for a caller that already holds an activity.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuNavigator_Factory implements Factory<DebugMenuNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugMenuNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final DebugMenuNavigator get() {
    // No instance is cached here, so two calls to get return two navigators, each using whatever
    // activity the provider hands out.
    return new DebugMenuNavigator(activityProvider.get());
  }

  public static Factory<DebugMenuNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugMenuNavigator_Factory(activityProvider);
  }

  public static DebugMenuNavigator newDebugMenuNavigator(Words2UXBaseActivity activity) {
    return new DebugMenuNavigator(activity);
  }
}
