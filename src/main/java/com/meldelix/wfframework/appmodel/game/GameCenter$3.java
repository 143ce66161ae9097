/*
 * Runnable that reports an InvalidOpponent error to the given callback, with the localized message
 * for picking oneself as opponent, whenever it is run.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class GameCenter$3
  implements Runnable
{
  final GameCenter gameCenter;
  final AppModelCallback pCallback;

  GameCenter$3(GameCenter center, AppModelCallback callback)
  {
    gameCenter = center;
    pCallback = callback;
  }
  
  @Override
  public void run()
  {
    pCallback.onError(AppModelErrorCode.InvalidOpponent, gameCenter.getApplicationContext().getString(R.string.error_message_game_create_opponent_invalid_self));
  }
}
