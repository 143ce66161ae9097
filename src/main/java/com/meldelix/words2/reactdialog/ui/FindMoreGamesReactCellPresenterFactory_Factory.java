/*
 * Supplies FindMoreGamesReactCellPresenterFactory to the dependency graph. It keeps the three
 * providers and hands those same provider objects, not their values, to each factory it builds.
 * User center, navigator and dialog type are therefore resolved only later, when a cell is created
 * through that factory.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Three providers in, one cell factory out; this class resolves none of the providers itself.
 */
public final class FindMoreGamesReactCellPresenterFactory_Factory implements Factory<FindMoreGamesReactCellPresenterFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  public FindMoreGamesReactCellPresenterFactory_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    this.userCenterProvider = userCenterProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  @Override
  public FindMoreGamesReactCellPresenterFactory get() {
    // Builds a fresh cell factory on every get(), passing the providers along unresolved.
    return new FindMoreGamesReactCellPresenterFactory(
        userCenterProvider, createGameNavigatorProvider, dialogTypeProvider);
  }

  /**
   * Only wraps the providers. No factory is built until get() is called.
   */
  public static Factory<FindMoreGamesReactCellPresenterFactory> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    return new FindMoreGamesReactCellPresenterFactory_Factory(
        userCenterProvider, createGameNavigatorProvider, dialogTypeProvider);
  }
}
