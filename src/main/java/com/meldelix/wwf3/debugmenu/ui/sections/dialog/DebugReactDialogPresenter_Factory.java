/*
 * Dagger factory for DebugReactDialogPresenter. It holds one Provider for the react friends
 * manager and one for the activity, and calls both on every get to build a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactDialogPresenter_Factory implements Factory<DebugReactDialogPresenter> {
  /**
   * Both Providers are final and set only by the constructor. Neither is called until get runs.
   */
  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugReactDialogPresenter_Factory(
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugReactDialogPresenter get() {
    // Java evaluates arguments from left to right, so the manager is requested before the
    // activity. Each call yields a new presenter, even if the Providers return shared objects.
    return new DebugReactDialogPresenter(reactFriendsManagerProvider.get(), activityProvider.get());
  }

  public static Factory<DebugReactDialogPresenter> create(
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugReactDialogPresenter_Factory(reactFriendsManagerProvider, activityProvider);
  }
}
