/*
 * Dagger Factory that supplies CreateGameAgainstUserDialogNavigatorFactory by wrapping the three
 * providers it was given.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory_Factory
    implements Factory<CreateGameAgainstUserDialogNavigatorFactory> {
  /**
   * Kept as a Provider and passed through unchanged, so nothing is resolved when this factory is
   * built.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CreateGameAgainstUserDialogNavigatorFactory_Factory(
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public CreateGameAgainstUserDialogNavigatorFactory get() {
    return new CreateGameAgainstUserDialogNavigatorFactory(
        navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }

  /**
   * Static shortcut equal to calling the constructor with the same three providers.
   */
  public static Factory<CreateGameAgainstUserDialogNavigatorFactory> create(
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new CreateGameAgainstUserDialogNavigatorFactory_Factory(
        navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }
}
