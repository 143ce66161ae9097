/*
 * Continues game creation after a user search. The first user found becomes the opponent, and a
 * game is requested against that user's id using the creation type, language, create-game callback
 * and thread mode captured when the search began. An empty result reports UserNotFound to the app
 * callback instead. onPostExecute does nothing, so completion is left to the create-game callback.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.List;

class GameCenter$6
  extends SimpleRemoteServiceCallback<List<User>, Game>
{
  final GameCenter gameCenter;
  final Game.CreateType createType;
  final Game.GameLanguage gameLanguage;
  final IRemoteServiceCallback serviceCallback;
  final ThreadMode pThreadMode;

  GameCenter$6(GameCenter center, Context context, AppModelCallback callback, Game.CreateType type, Game.GameLanguage language, IRemoteServiceCallback createGameCallback, ThreadMode mode)
  {
    super(context, callback);
    gameCenter = center;
    createType = type;
    gameLanguage = language;
    serviceCallback = createGameCallback;
    pThreadMode = mode;
  }
  
  @Override
  public void onComplete(int resultCode, List<User> users)
  {
    // The list must be non-null here, since size() is called on it. When several users match, only
    // the one at index 0 is used.
    if (users.size() == 0)
    {
      notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_facebook_user_search_id_not_found);
      return;
    }
    User user = users.get(0);
    // -1L is passed as the first id argument, and the new game data is built from the opponent's
    // user id.
    WFApplication.getInstance().getRemoteService().createGameAgainstUser(gameCenter.getApplicationContext(), -1L, user.getUserId(), gameCenter.buildNewGameData(user.getUserId()), createType, gameLanguage, serviceCallback, pThreadMode);
  }
  
  @Override
  public void onPostExecute(int resultCode, List<User> users) {}
}
