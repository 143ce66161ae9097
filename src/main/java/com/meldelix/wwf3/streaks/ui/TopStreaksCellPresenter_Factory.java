/*
 * Dagger Factory that builds TopStreaksCellPresenter directly through its @Inject constructor,
 * with the StreakUser itself also coming from a provider. Unlike the AutoFactory path, get()
 * resolves all six providers on each call and passes the values. Each call therefore runs the
 * presenter's constructor, including its user-data and your-move-game loading. Whether the
 * dependencies are shared between calls depends on how the providers are scoped, not on this
 * class.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopStreaksCellPresenter_Factory implements Factory<TopStreaksCellPresenter> {
  /**
   * Supplies the per-cell StreakUser, which the AutoFactory path takes as a plain argument
   * instead.
   */
  private final Provider<StreakUser> streakUserProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksCellPresenter_Factory(
      Provider<StreakUser> streakUserProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.streakUserProvider = streakUserProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.getGameIdUseCaseProvider = getGameIdUseCaseProvider;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public TopStreaksCellPresenter get() {
    // Argument order must match the constructor: StreakUser first, then the user center, game
    // navigator, game-id use case, dialog navigator factory and taxonomy helper.
    return new TopStreaksCellPresenter(
        streakUserProvider.get(),
        userCenterProvider.get(),
        gameNavigatorProvider.get(),
        getGameIdUseCaseProvider.get(),
        dialogNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same six providers in the same order.
   */
  public static Factory<TopStreaksCellPresenter> create(
      Provider<StreakUser> streakUserProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksCellPresenter_Factory(
        streakUserProvider,
        userCenterProvider,
        gameNavigatorProvider,
        getGameIdUseCaseProvider,
        dialogNavigatorFactoryProvider,
        taxonomyHelperProvider);
  }
}
