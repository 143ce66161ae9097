/*
 * Supplies FindMoreGamesDxModule's dialog type to Dagger; it is the FindMoreGamesDialogType
 * injected into the cell presenters.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindMoreGamesDxModule_ProvideDialogTypeFactory implements Factory<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> {
  private final FindMoreGamesDxModule module;

  public FindMoreGamesDxModule_ProvideDialogTypeFactory(FindMoreGamesDxModule module) {
    this.module = module;
  }

  @Override
  public FindMoreGamesDialogPresenter.FindMoreGamesDialogType get() {
    // Asks the module on each get; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDialogType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> create(
      FindMoreGamesDxModule module) {
    return new FindMoreGamesDxModule_ProvideDialogTypeFactory(module);
  }

  public static FindMoreGamesDialogPresenter.FindMoreGamesDialogType proxyProvideDialogType(
      FindMoreGamesDxModule instance) {
    // Calls the module directly, skipping the null check done in get.
    return instance.provideDialogType();
  }
}
