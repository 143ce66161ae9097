/*
 * Callback for a game-creation request. On success the returned game goes to the app callback, and
 * onPostExecute has GameCenter finish initializing and creating that game. Two too-many-games
 * errors get their own error codes and messages. Every other error falls back to the base class
 * handling.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class GameCenter$4
  extends SimpleRemoteServiceCallback<Game, Game>
{
  final GameCenter gameCenter;

  GameCenter$4(GameCenter center, Context context, AppModelCallback callback)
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
    // TooManyGames maps to the game-count maximum message, while ServiceTooManyGames maps to
    // TooManyGamesInvite with the invitee message.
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
