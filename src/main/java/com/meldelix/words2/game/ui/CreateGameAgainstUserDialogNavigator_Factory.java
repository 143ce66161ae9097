/*
 * Dagger Factory for CreateGameAgainstUserDialogNavigator in which the activity, like the other
 * three arguments, comes from a provider rather than from the caller.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigator_Factory
    implements Factory<CreateGameAgainstUserDialogNavigator> {
  /**
   * Unlike CreateGameAgainstUserDialogNavigatorFactory.create, which takes the activity as an
   * argument, this route resolves the activity through injection.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CreateGameAgainstUserDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public CreateGameAgainstUserDialogNavigator get() {
    return new CreateGameAgainstUserDialogNavigator(
        activityProvider.get(),
        navigatorFactoryProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor; nothing is resolved until get.
   */
  public static Factory<CreateGameAgainstUserDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new CreateGameAgainstUserDialogNavigator_Factory(
        activityProvider, navigatorFactoryProvider, userCenterProvider, gameCenterProvider);
  }
}
