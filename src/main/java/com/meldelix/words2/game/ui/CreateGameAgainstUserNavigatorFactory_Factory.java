/*
 * Dagger Factory that supplies CreateGameAgainstUserNavigatorFactory by passing on five providers.
 * Neither get nor create calls get on any provider, so each dependency is resolved only when the
 * produced factory builds a navigator.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigatorFactory_Factory
    implements Factory<CreateGameAgainstUserNavigatorFactory> {
  /**
   * The five provider fields match, in order, the dependencies the navigator takes after its
   * activity.
   */
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigatorFactory_Factory(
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

  @Override
  public CreateGameAgainstUserNavigatorFactory get() {
    return new CreateGameAgainstUserNavigatorFactory(
        gameNavigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        lapserInviteManagerProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }

  /**
   * Static shortcut with the same five providers in the same order as the constructor.
   */
  public static Factory<CreateGameAgainstUserNavigatorFactory> create(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new CreateGameAgainstUserNavigatorFactory_Factory(
        gameNavigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        lapserInviteManagerProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }
}
