/*
 * Dagger factory that makes a FindMoreGamesNoTurnCellPresenterFactory from three providers. It
 * keeps the providers themselves and passes them on unchanged, so no dependency is resolved until
 * the cell factory's create runs.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenterFactory_Factory implements Factory<FindMoreGamesNoTurnCellPresenterFactory> {
  private final Provider<Words2UserCenter> centralUserCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> mDialogTypeProvider;

  public FindMoreGamesNoTurnCellPresenterFactory_Factory(
      Provider<Words2UserCenter> centralUserCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> mDialogTypeProvider) {
    this.centralUserCenterProvider = centralUserCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.mDialogTypeProvider = mDialogTypeProvider;
  }

  @Override
  public FindMoreGamesNoTurnCellPresenterFactory get() {
    // Builds a new cell factory on each get; nothing is cached here.
    return new FindMoreGamesNoTurnCellPresenterFactory(centralUserCenterProvider, createGameAgainstUserNavigatorProvider, mDialogTypeProvider);
  }

  /**
   * Static entry point that wires the providers into a Factory, the same as calling the
   * constructor.
   */
  public static Factory<FindMoreGamesNoTurnCellPresenterFactory> create(
      Provider<Words2UserCenter> centralUserCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> mDialogTypeProvider) {
    return new FindMoreGamesNoTurnCellPresenterFactory_Factory(centralUserCenterProvider, createGameAgainstUserNavigatorProvider, mDialogTypeProvider);
  }
}
