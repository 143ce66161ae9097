/*
 * Dagger Factory for FindMoreGamesDialogNavigator when both the activity and the dialog factory
 * come from the graph. It resolves both providers on each get and passes the results straight to
 * the navigator's constructor.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesDialogNavigator_Factory implements Factory<FindMoreGamesDialogNavigator> {

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  public FindMoreGamesDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    this.activityProvider = activityProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public FindMoreGamesDialogNavigator get() {
    // The activity is resolved before the dialog factory, and each get builds a new navigator, so
    // any sharing depends on the providers.
    return new FindMoreGamesDialogNavigator(activityProvider.get(), dialogFactoryProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; neither is called until get.
   */
  public static Factory<FindMoreGamesDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    return new FindMoreGamesDialogNavigator_Factory(activityProvider, dialogFactoryProvider);
  }
}
