/*
 * Builds CreateGameAgainstUserDialogNavigator instances for an activity supplied by the caller,
 * taking the other three constructor arguments from injected providers.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameAgainstUserDialogNavigatorFactory {
  /**
   * Providers are held rather than values, so each dependency is fetched only when create runs.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public CreateGameAgainstUserDialogNavigatorFactory(
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Each call makes a new navigator and calls get on every provider at that moment; whether those
   * values are shared depends on the providers' scopes.
   */
  public CreateGameAgainstUserDialogNavigator create(Words2UXBaseActivity activity) {
    return new CreateGameAgainstUserDialogNavigator(
        activity,
        navigatorFactoryProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get());
  }
}
