/*
 * Dagger Factory for CreateGameAgainstUserNavigator that resolves all six constructor arguments,
 * including the activity, from providers. get builds a fresh navigator on every call, so no two
 * calls return the same navigator, while whether its dependencies are shared is set by the
 * providers' scopes.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigator_Factory
    implements Factory<CreateGameAgainstUserNavigator> {
  /**
   * The activity comes from injection here, whereas CreateGameAgainstUserNavigatorFactory, as used
   * by the dialog navigator, takes the activity from its caller.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public CreateGameAgainstUserNavigator get() {
    return new CreateGameAgainstUserNavigator(
        activityProvider.get(),
        gameNavigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        lapserInviteManagerProvider.get(),
        taxonomyHelperProvider.get(),
        gameCreateManagerProvider.get());
  }

  /**
   * Static shortcut equal to the constructor; nothing is resolved until get.
   */
  public static Factory<CreateGameAgainstUserNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new CreateGameAgainstUserNavigator_Factory(
        activityProvider,
        gameNavigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        lapserInviteManagerProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }
}
