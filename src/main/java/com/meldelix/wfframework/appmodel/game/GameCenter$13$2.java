/*
 * Runnable posted to the main thread when no game manager could be built. It reports
 * CouldntMakeGameCurrent with a localized message that contains the game id.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.R$string;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Reports a failure to make the game current.
 */
class GameCenter$13$2  implements Runnable
{
	final GameCenter$13 parent;
	
	GameCenter$13$2(GameCenter$13 parent)
	{
		super();
		this.parent = parent;
	}

	public void run()
	{
		parent.pCallback.onError(AppModelErrorCode.CouldntMakeGameCurrent,parent.gameCenter.getApplicationContext().getString(R$string.error_message_game_make_current_failed,  String.valueOf(parent.pGameId)));
		
		
	}
}
