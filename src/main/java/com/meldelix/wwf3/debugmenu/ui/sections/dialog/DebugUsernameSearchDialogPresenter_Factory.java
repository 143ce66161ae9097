/*
 * Dagger factory that builds a DebugUsernameSearchDialogPresenter from the activity supplied by
 * its Provider. create only wraps a Provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUsernameSearchDialogPresenter_Factory implements Factory<DebugUsernameSearchDialogPresenter> {
  /**
   * This final field is set once, and nothing calls it until get runs.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugUsernameSearchDialogPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugUsernameSearchDialogPresenter get() {
    // The Provider is asked on every call, so every presenter is new and holds whatever activity
    // was returned at that moment.
    return new DebugUsernameSearchDialogPresenter(activityProvider.get());
  }

  public static Factory<DebugUsernameSearchDialogPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugUsernameSearchDialogPresenter_Factory(activityProvider);
  }
}
