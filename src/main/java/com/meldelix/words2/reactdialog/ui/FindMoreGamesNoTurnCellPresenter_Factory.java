/*
 * Dagger factory that builds a FindMoreGamesNoTurnCellPresenter entirely from providers, including
 * the friend and the divider flag that FindMoreGamesNoTurnCellPresenterFactory takes as arguments
 * instead. Each get resolves all five providers and constructs a new presenter, which runs that
 * presenter's full constructor, setValues included.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenter_Factory implements Factory<FindMoreGamesNoTurnCellPresenter> {
  private final Provider<Words2UserCenter> centralUserCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  private final Provider<ReactNoTurnSuggestedFriend> friendProvider;

  /**
   * Boxed Boolean that get unboxes for the boolean parameter, so a provider that returns null
   * causes a NullPointerException.
   */
  private final Provider<Boolean> showTopDividerProvider;

  public FindMoreGamesNoTurnCellPresenter_Factory(
      Provider<Words2UserCenter> centralUserCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider, Provider<Boolean> showTopDividerProvider) {
    this.centralUserCenterProvider = centralUserCenterProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.friendProvider = friendProvider;
    this.showTopDividerProvider = showTopDividerProvider;
  }

  @Override
  public FindMoreGamesNoTurnCellPresenter get() {
    // Resolves the providers in constructor-parameter order, one get per provider per call, so
    // every call returns a new presenter.
    return new FindMoreGamesNoTurnCellPresenter(centralUserCenterProvider.get(), createGameAgainstUserNavigatorProvider.get(), dialogTypeProvider.get(), friendProvider.get(), showTopDividerProvider.get());
  }

  public static Factory<FindMoreGamesNoTurnCellPresenter> create(
      Provider<Words2UserCenter> centralUserCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider, Provider<Boolean> showTopDividerProvider) {
    // Static entry point, equivalent to the constructor.
    return new FindMoreGamesNoTurnCellPresenter_Factory(centralUserCenterProvider, createGameAgainstUserNavigatorProvider, dialogTypeProvider, friendProvider, showTopDividerProvider);
  }
}
