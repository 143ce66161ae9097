/*
 * Combines an activity supplied at call time with injected collaborators to build
 * CreateGameAgainstUserNavigator. Dagger injects only providers, and the activity arrives as a
 * create() argument, so one factory can serve any number of activities. Two of the collaborators
 * are themselves factories, GameNavigatorFactory and CreateGameErrorDialogNavigatorFactory.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes a CreateGameAgainstUserNavigator for the given activity. The provided dependencies are
 * drawn from their providers on each create(), and every call returns a new navigator.
 */
public final class CreateGameAgainstUserNavigatorFactory {
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  /**
   * The constructor resolves nothing, so building this factory builds none of the five
   * dependencies.
   */
  @Inject
  public CreateGameAgainstUserNavigatorFactory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  /**
   * The activity is passed straight through and never stored in this factory. Arguments follow the
   * navigator constructor's order, with the activity first.
   */
  public CreateGameAgainstUserNavigator create(Words2UXBaseActivity activity) {
    return new CreateGameAgainstUserNavigator(
        activity,
        gameNavigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        lapserInviteManagerProvider.get(),
        taxonomyHelperProvider.get(),
        gameCreateManagerProvider.get());
  }
}
