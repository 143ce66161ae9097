/*
 * Dagger factory that builds a DebugGrandfatherDialogPresenter from the activity supplied by its
 * Provider. create only wraps a Provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGrandfatherDialogPresenter_Factory implements Factory<DebugGrandfatherDialogPresenter> {
  /**
   * Kept as a Provider rather than an activity, so the activity is looked up only when a presenter
   * is built.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugGrandfatherDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugGrandfatherDialogPresenter get() {
    // Asks the Provider again on every call, so each presenter gets whatever activity the Provider
    // returns at that moment.
    return new DebugGrandfatherDialogPresenter(activityProvider.get());
  }

  public static Factory<DebugGrandfatherDialogPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugGrandfatherDialogPresenter_Factory(activityProvider);
  }
}
