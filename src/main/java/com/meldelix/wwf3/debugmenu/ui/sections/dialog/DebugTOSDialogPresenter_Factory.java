/*
 * Dagger factory that builds a DebugTOSDialogPresenter from the activity supplied by its Provider.
 * create only wraps a Provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugTOSDialogPresenter_Factory implements Factory<DebugTOSDialogPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugTOSDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugTOSDialogPresenter get() {
    // The Provider is asked on every call, so each presenter wraps whatever activity the Provider
    // returns at that moment.
    return new DebugTOSDialogPresenter(activityProvider.get());
  }

  public static Factory<DebugTOSDialogPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugTOSDialogPresenter_Factory(activityProvider);
  }
}
