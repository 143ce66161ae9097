/*
 * Callback run after a nudge request. It adds a "nudged" entry to the game's JSON game data,
 * holding the current time in milliseconds as a string, and saves it for pGameId. It then forwards
 * completion to the inherited app-model callback.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that records the nudge time in the game data.
 */
class GameCenter$16 extends SimpleRemoteServiceCallback<Void, Void>
{
	final GameCenter gameCenter;	// Enclosing instance
	final Game game;
	final long pGameId;

	
	GameCenter$16(GameCenter gamecenter, Context context, AppModelCallback appmodelcallback, Game game, long l)
	{
		super(context, appmodelcallback);
		gameCenter = gamecenter;
		this.game = game;
		pGameId = l;
	}

	@Override
	public void onPostExecute(int requestId, Void result)
	{
		try
		{
			JSONObject lGameDataJObj = null;
			String lGameDataStr = game.getGameData();
			// Null or empty game data starts a new object, so "nudged" becomes its only key.
			// Existing data keeps its other keys, and any earlier nudged value is overwritten.
			if (lGameDataStr != null && lGameDataStr.length() > 0)
			{
				lGameDataJObj = new JSONObject(lGameDataStr);
			}
			else
			{
				lGameDataJObj = new JSONObject();
			}
			lGameDataJObj.put("nudged", String.valueOf(System.currentTimeMillis()));
			
			// persist data
			ILocalStorage lLocalStorage = WFApplication.getInstance().getLocalStorage();
			lLocalStorage.updateGameData(pGameId, lGameDataJObj.toString());

		}
		catch (JSONException e1)
		{
			// Malformed stored game data is logged as a warning, and nothing is saved.
			Log.w(GameCenter.LOG_TAG, "Unable to update game data with nudge information: ", e1);
		}
		catch (GameNotFoundException e)
		{
			Log.e(GameCenter.LOG_TAG, "Error", e);
		}
		
	}

	@Override
	public void onComplete(int requestId, Void result)
	{
		if (mAppModelCallback != null)
			mAppModelCallback.onComplete(result);
	}

		
}
