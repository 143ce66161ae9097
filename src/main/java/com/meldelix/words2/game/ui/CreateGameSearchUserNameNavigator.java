/*
 * Starts the flow that creates a game from an opponent's username: it logs a view event, opens a
 * username search dialog and hands that dialog a result callback. When creation succeeds, the
 * callback logs success and opens the new game through GameNavigator. On failure, it logs the
 * failure and passes a CreateGameError to CreateGameErrorDialogNavigator. Both collaborators are
 * fixed at construction.
 */
package com.meldelix.words2.game.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;

import javax.inject.Inject;

@AutoFactory
// This class opens the username search dialog used to create a new Game.
public class CreateGameSearchUserNameNavigator extends BaseNavigator<Void> {

  /**
   * Read only when the callback fires, not when the dialog opens.
   */
  private CreateGameErrorDialogNavigator errorDialogNavigator;
  private GameNavigator gameNavigator;
  // region Constructors

  @Inject
  public CreateGameSearchUserNameNavigator(Words2UXBaseActivity activity,
      CreateGameErrorDialogNavigator errorDialogNavigator, GameNavigator gameNavigator) {
    super(activity);
    this.errorDialogNavigator = errorDialogNavigator;
    this.gameNavigator = gameNavigator;
  }
  // endregion

  // region Callbacks
  private final AppModelCallback<Game> appModelCallback = new AppModelCallback<Game>() {
    // Runs after the dialog reports a created game. The callback object is built by a field
    // initializer before the constructor body runs, but by the time it fires, gameNavigator has
    // been assigned.
    @Override
    public void onComplete(Game game) {
      Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result",
          "success", null, null, String.valueOf(game.getOpponentId()));
      gameNavigator.execute(game.getGameId());
    }

    @Override
    public void onError(AppModelErrorCode code, String errorMessage) {
      // A failure is logged with no opponent id; the error code and message are wrapped in a
      // CreateGameError for the error dialog.
      Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
      CreateGameError createGameError = CreateGameError.create(code, errorMessage);
      errorDialogNavigator.execute(createGameError);
    }
  };
  // endregion

  // region Navigator Overrides
  @Override
  // Point Entry for all flows to create a Game using Search Username
  public void execute(Void value) {
    Activity activity = getActivity();
    // With no activity, nothing is logged and no dialog opens.
    if (activity != null) {
      String source = safeGetStringExtra(activity.getIntent(), "SOURCE");
      // A missing SOURCE extra becomes an empty string, so both the tracking call and the
      // presenter data get a non-null source.
      source = source != null ? source : "";
      Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "viewed", null, source, null, null);

      // Show the username search dialog that creates the game
      UserNameSearchDialogPresenterData data = UserNameSearchDialogPresenterData.builder()
          .source(source)
          .gameCreateUserNameCallback(appModelCallback)
          .build();
      // Every dialog this navigator opens shares the same callback object.
      UsernameSearchDialogView view = UsernameSearchDialogView.create(activity, data);
      view.show();
    }
  }
  // endregion

  // Reads a string extra, returning an empty object when there is no intent
  public static String safeGetStringExtra(Intent intent, String name) {
    // The log line is written before the null check, so it appears even when intent is null.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
    if (intent == null) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getStringExtra(name);
  }
}
