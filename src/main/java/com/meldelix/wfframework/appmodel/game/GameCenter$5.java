/*
 * Callback for a game-creation request with the same handling as its sibling. The created game is
 * passed to the app callback and then to GameCenter to finish initialization. Errors for the
 * maximum game count and for an invitee with too many games get specific codes and messages, and
 * any other error goes to the base class.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$5
  extends SimpleRemoteServiceCallback<Game, Game>
{
  final GameCenter gameCenter;

  GameCenter$5(GameCenter center, Context context, AppModelCallback callback)
  {
    super(context, callback);
    gameCenter = center;
  }
  
  @Override
  public void onComplete(int resultCode, Game game)
  {
    mAppModelCallback.onComplete(game);
  }
  
  @Override
  public void onError(int resultCode, RemoteServiceErrorCode serviceErrorCode, String message)
  {
    // Only these two error codes are remapped; returning after each case keeps the base handler
    // from also reporting them.
    switch (serviceErrorCode)
    {
    default: 
      super.onError(resultCode, serviceErrorCode, message);
      return;
    case TooManyGames: 
      notifyCallbackOnError(AppModelErrorCode.TooManyGames, R.string.error_message_game_create_game_count_maximum_reached);
      return;
    case ServiceTooManyGames: 
      notifyCallbackOnError(AppModelErrorCode.TooManyGamesInvite, R.string.error_message_game_create_invitee_too_many_games);
      return;
    }
  }
  
  @Override
  public void onPostExecute(int resultCode, Game game)
  {
    gameCenter.finishGameInitializationAndGameCreate(game);
  }
}
