/*
 * Wraps the module's provideW2FindMoreGamesFactory method as a Factory. Each get() forwards to the
 * module and returns its result.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory
    implements Factory<FindMoreGamesDialogFactory> {
  private final W2FindMoreGamesDialogFactoryDxModule module;

  public W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(
      W2FindMoreGamesDialogFactoryDxModule module) {
    this.module = module;
  }

  @Override
  public FindMoreGamesDialogFactory get() {
    // The module method must not return null. If it does, Preconditions.checkNotNull throws
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideW2FindMoreGamesFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogFactory> create(
      W2FindMoreGamesDialogFactoryDxModule module) {
    // Keeps the module instance; nothing is provided until get().
    return new W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(module);
  }
}
