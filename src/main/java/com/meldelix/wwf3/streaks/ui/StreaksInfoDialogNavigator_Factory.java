/*
 * Builds a StreaksInfoDialogNavigator for dependency injection. Each get call takes one activity
 * from the held provider and returns a new navigator.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksInfoDialogNavigator_Factory implements Factory<StreaksInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public StreaksInfoDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StreaksInfoDialogNavigator get() {
    // The activity is resolved here, not at construction, so the provider's own scoping decides
    // whether two navigators share an activity.
    return new StreaksInfoDialogNavigator(activityProvider.get());
  }

  public static Factory<StreaksInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new StreaksInfoDialogNavigator_Factory(activityProvider);
  }
}
