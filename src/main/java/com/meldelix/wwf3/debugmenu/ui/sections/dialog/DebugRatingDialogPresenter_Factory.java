/*
 * Dagger factory that builds a DebugRatingDialogPresenter from the activity supplied by its
 * Provider. create only wraps a Provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugRatingDialogPresenter_Factory implements Factory<DebugRatingDialogPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugRatingDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugRatingDialogPresenter get() {
    // The Provider is asked on every call, so every presenter is new and gets whatever activity
    // the Provider returns at that moment.
    return new DebugRatingDialogPresenter(activityProvider.get());
  }

  public static Factory<DebugRatingDialogPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugRatingDialogPresenter_Factory(activityProvider);
  }
}
