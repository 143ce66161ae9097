/*
 * Dagger factory that builds a WatchToEarnErrorDialogNavigator from an injected activity provider.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnErrorDialogNavigator_Factory implements Factory<WatchToEarnErrorDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public WatchToEarnErrorDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    // The provider is stored rather than resolved, so the activity is looked up on each get.
    this.activityProvider = activityProvider;
  }

  @Override
  public WatchToEarnErrorDialogNavigator get() {
    // Each call asks the provider for the activity again and returns a new navigator.
    return new WatchToEarnErrorDialogNavigator(activityProvider.get());
  }

  public static Factory<WatchToEarnErrorDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new WatchToEarnErrorDialogNavigator_Factory(activityProvider);
  }
}
