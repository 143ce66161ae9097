/*
 * Dagger Factory that builds TopStreaksCellPresenterFactory instances from five injected
 * providers, one for each @Provided dependency of TopStreaksCellPresenter. It passes the Provider
 * objects themselves instead of calling get(), so the user center, navigators, use case and
 * taxonomy helper are not resolved when this factory builds its result. StreakUser does not appear
 * here because it is passed per cell to the created factory rather than injected.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopStreaksCellPresenterFactory_Factory implements Factory<TopStreaksCellPresenterFactory> {
  /**
   * The five fields follow the parameter order of the TopStreaksCellPresenterFactory constructor,
   * which receives them by position.
   */
  private final Provider<Words2UserCenter> words2UserCenterProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksCellPresenterFactory_Factory(
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.getGameIdUseCaseProvider = getGameIdUseCaseProvider;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public TopStreaksCellPresenterFactory get() {
    // Every call returns a new factory object that shares the same five providers.
    return new TopStreaksCellPresenterFactory(
        words2UserCenterProvider,
        gameNavigatorProvider,
        getGameIdUseCaseProvider,
        dialogNavigatorFactoryProvider,
        taxonomyHelperProvider);
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static Factory<TopStreaksCellPresenterFactory> create(
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> dialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksCellPresenterFactory_Factory(
        words2UserCenterProvider,
        gameNavigatorProvider,
        getGameIdUseCaseProvider,
        dialogNavigatorFactoryProvider,
        taxonomyHelperProvider);
  }
}
