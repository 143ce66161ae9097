/*
 * Runnable posted to the main thread when looking up the game throws GameNotFoundException. It
 * reports CouldntMakeGameCurrent with the same id-bearing message.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.R$string;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Reports that the game to make current was not found.
 */
class GameCenter$13$3 implements Runnable
{
	final GameCenter$13 parent;
	
	GameCenter$13$3(GameCenter$13 parent)
	{
		super();
		this.parent = parent;
	}

	public void run()
	{
		parent.pCallback.onError(AppModelErrorCode.CouldntMakeGameCurrent,parent.gameCenter.getApplicationContext().getString(R$string.error_message_game_make_current_failed,  String.valueOf(parent.pGameId)));
		
	}
	
}
