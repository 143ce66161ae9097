/*
 * Asks GameCreateManager to create a game against one user and reacts to the result through a
 * callback built for that request. On success it records analytics, adds a Match of the Day
 * tracking call when the create type is Motd, and opens the new game, after the lapser invite
 * dialog when the manager says to show it. On failure it records analytics and passes a
 * CreateGameError to the error dialog navigator.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

@AutoFactory
public class CreateGameAgainstUserNavigator extends BaseNavigator<CreateGameAgainstUserData> {
  private GameNavigatorFactory gameNavigatorFactory;
  private CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
  private W2LapserInviteManager lapserInviteManager;
  private MatchOfTheDayTaxonomyHelper taxonomyHelper;
  /**
   * The only final field, though the other four are also set just once, in the constructor.
   */
  private final GameCreateManager gameCreateManager;

  @Inject
  public CreateGameAgainstUserNavigator(Words2UXBaseActivity activity,
      @Provided GameNavigatorFactory gameNavigatorFactory,
      @Provided CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
      @Provided W2LapserInviteManager lapserInviteManager,
      @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
      @Provided GameCreateManager gameCreateManager) {
    super(activity);

    this.gameNavigatorFactory = gameNavigatorFactory;
    this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
    this.lapserInviteManager = lapserInviteManager;
    this.taxonomyHelper = taxonomyHelper;
    this.gameCreateManager = gameCreateManager;
  }

  @Override
  public void execute(CreateGameAgainstUserData data) {
    try {

      // Read into a local once so the anonymous callback can capture it.
      String source = data.source();

      AppModelCallback<Game> callback = new AppModelCallback<Game>() {
        @Override
        public void onComplete(final Game game) {
          // Success analytics carry the opponent id from the created game, not the requested user
          // id.
          Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", source, null, String.valueOf(game.getOpponentId()));

          if (data.createType() == GameCreateType.Motd) {
            // The Motd tracking call receives the requested user id, the language code and the new
            // game id, all as strings.
            taxonomyHelper.trackCreateGameCell(String.valueOf(data.userId()), data.gameLanguage().toLanguageCode(), String.valueOf(game.getGameId()));
          }

          // The navigator is built when the callback runs, so it uses whatever getActivity returns
          // at that time.
          final GameNavigator navigator = gameNavigatorFactory.create(getActivity());

          if (lapserInviteManager.shouldShowDialog(game, true)) {
            // The game opens only from this onComplete, so if the invite dialog never reports
            // completion, no navigation happens.
            lapserInviteManager.showLapserInviteDialog(new SimpleAppModelCallback<Void>() {
              @Override
              public void onComplete(Void object) {
                navigator.execute(game.getGameId());
              }
            });
          } else {
            navigator.execute(game.getGameId());
          }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
          // Failure analytics send null where success sends the opponent id, since no game was
          // made.
          Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", source, null, null);
          CreateGameError error = CreateGameError.create(errorCode, errorMessage);
          // The error dialog navigator is also built at callback time, from the activity current
          // then.
          errorDialogNavigatorFactory.create(getActivity()).execute(error);
        }
      };

      // useMeldelixAccountId selects how userId is interpreted. Both calls get the same callback and
      // language.
      if (data.useMeldelixAccountId()) {
        gameCreateManager.createGameAgainstUserWithMeldelixAccountId(data.userId(), data.createType(), callback, data.gameLanguage());
      } else {
        gameCreateManager.createGameAgainstUser(data.userId(), data.createType(), callback, data.gameLanguage());
      }
    } catch (UserNotFoundException ex) {
      Words2Application.getInstance().caughtException(ex);
    }
  }
}
