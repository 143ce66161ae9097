/*
 * Builds FindMoreGamesReactCellPresenter instances. It pairs the caller's friend and pay-to-play
 * flag with a user center, navigator and dialog type taken from providers. Each create call asks
 * the three providers again, so any sharing of those objects between cells depends on how the
 * bindings are scoped.
 */
package com.meldelix.words2.reactdialog.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until a cell is actually created.
 */
public final class FindMoreGamesReactCellPresenterFactory {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  @Inject
  public FindMoreGamesReactCellPresenterFactory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    this.userCenterProvider = userCenterProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  /**
   * The friend goes straight to the presenter without a check here; the presenter's constructor
   * and getters use it directly.
   */
  public FindMoreGamesReactCellPresenter create(@NonNull ReactNoTurnSuggestedFriend friend, boolean showPayToPlayAsset) {
    return new FindMoreGamesReactCellPresenter(
        userCenterProvider.get(),
        createGameNavigatorProvider.get(),
        dialogTypeProvider.get(),
        friend,
        showPayToPlayAsset);
  }
}
