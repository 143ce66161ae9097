/*
 * Dagger Factory that builds FindMoreGamesDialogNavigatorFactory, passing along the Provider
 * itself rather than a resolved dialog factory, so resolution waits until create is called.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesDialogNavigatorFactory_Factory implements Factory<FindMoreGamesDialogNavigatorFactory> {

  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

  public FindMoreGamesDialogNavigatorFactory_Factory(
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public FindMoreGamesDialogNavigatorFactory get() {
    // A new instance is returned on every get; the provider is not called here.
    return new FindMoreGamesDialogNavigatorFactory(dialogFactoryProvider);
  }

  /**
   * Static entry point that wraps the provider without resolving it.
   */
  public static Factory<FindMoreGamesDialogNavigatorFactory> create(
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
    return new FindMoreGamesDialogNavigatorFactory_Factory(dialogFactoryProvider);
  }
}
