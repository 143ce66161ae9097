/*
 * Builds a FindMoreGamesDialogNavigator for an activity known only at call time, while the dialog
 * factory still comes from injection.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesDialogNavigatorFactory {
  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  @Inject
  public FindMoreGamesDialogNavigatorFactory(Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * The provider is called on every create, so each navigator gets whatever instance that provider
   * yields.
   */
  public FindMoreGamesDialogNavigator create(Words2UXBaseActivity activity) {
    return new FindMoreGamesDialogNavigator(activity, dialogFactoryProvider.get());
  }
}
