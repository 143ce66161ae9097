/*
 * Callback for a fetched game. When the game and its game data are both present, the data is
 * written to local storage under the game's local id. onComplete is empty, so this class forwards
 * nothing to the app-model callback.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Callback that stores the game data of a fetched game.
 */
class GameCenter$14 extends SimpleRemoteServiceCallback<Game, Game>
{
	final GameCenter gameCenter;	//Enclosing instance
	
	GameCenter$14(GameCenter gamecenter, Context context, AppModelCallback appmodelcallback)
	{
		super(context, appmodelcallback);
		gameCenter = gamecenter;
	}

	@Override
	public void onPostExecute(int requestId, Game game)
	{
		// A null game or null game data leaves storage unchanged.
		if (game != null &&
				game.getGameData() != null )
		{
			ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
			localStorage.getGameStorage().updateGameData(game.getGameId(), game.getGameData());
		}
	}

	@Override
	public void onComplete(int requestId, Game game)
	{
	}

}
