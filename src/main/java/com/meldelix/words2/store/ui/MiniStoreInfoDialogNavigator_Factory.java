/*
 * Dagger factory that builds a MiniStoreInfoDialogNavigator from two providers, one for the
 * activity and one for the MiniStoreDialogNavigator, and calls neither until a navigator is
 * requested.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreInfoDialogNavigator_Factory implements Factory<MiniStoreInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  public MiniStoreInfoDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
  }

  /**
   * Each call builds a new navigator and asks both providers again, so whether the activity and
   * mini-store navigator are shared depends on how their own bindings are scoped.
   */
  @Override
  public MiniStoreInfoDialogNavigator get() {
    return new MiniStoreInfoDialogNavigator(
        activityProvider.get(), miniStoreDialogNavigatorProvider.get());
  }

  /**
   * Static entry point that only wraps the providers, so nothing is resolved here.
   */
  public static Factory<MiniStoreInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider) {
    return new MiniStoreInfoDialogNavigator_Factory(activityProvider, miniStoreDialogNavigatorProvider);
  }
}
