/*
 * Builds a cell presenter entirely from providers. On this path the friend and the pay-to-play
 * flag also come from the graph, not from a caller. Every get() resolves all five providers in
 * constructor order and constructs a new presenter, so nothing is cached between calls.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenter_Factory
    implements Factory<FindMoreGamesReactCellPresenter> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  /**
   * Supplies the friend that the presenter reads for its title, avatar and CTA.
   */
  private final Provider<ReactNoTurnSuggestedFriend> friendProvider;

  /**
   * The Boolean it yields is unboxed into the constructor's primitive parameter, so a null value
   * would throw NullPointerException at get().
   */
  private final Provider<Boolean> booleanProvider;

  public FindMoreGamesReactCellPresenter_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider,
      Provider<Boolean> booleanProvider) {
    this.userCenterProvider = userCenterProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.friendProvider = friendProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public FindMoreGamesReactCellPresenter get() {
    // The arguments follow the constructor's order: user center, navigator, dialog type, friend,
    // flag.
    return new FindMoreGamesReactCellPresenter(
        userCenterProvider.get(),
        createGameNavigatorProvider.get(),
        dialogTypeProvider.get(),
        friendProvider.get(),
        booleanProvider.get());
  }

  /**
   * Static entry point that only stores the five providers for later get() calls.
   */
  public static Factory<FindMoreGamesReactCellPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider,
      Provider<Boolean> booleanProvider) {
    return new FindMoreGamesReactCellPresenter_Factory(
        userCenterProvider,
        createGameNavigatorProvider,
        dialogTypeProvider,
        friendProvider,
        booleanProvider);
  }
}
