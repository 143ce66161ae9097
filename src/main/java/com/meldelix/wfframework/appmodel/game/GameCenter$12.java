/*
 * Resync callback for out-of-sync games. When the server result arrives, it is applied inside a
 * single local-storage transaction. Success and failure are each recorded as an analytics event
 * under the same event name, with the error code and message added on failure.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Callback for resyncing out-of-sync games.
 */
class GameCenter$12 extends SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>
{

	final GameCenter gameCenter;	//Enclosing instance
	
	GameCenter$12(GameCenter gamecenter, Context context, AppModelCallback appmodelcallback)
	{
		super(context, appmodelcallback);
		gameCenter = gamecenter;
	}

	@Override
	public void onPostExecute(int requestId, RemoteServiceResyncResult result)
	{
		// GameCenter$12$1 does the purge-and-reapply work inside performTransaction. It gets this
		// callback so it can reach the game center, and it ignores a null result.
		WFApplication.getInstance().getLocalStorage().performTransaction(new GameCenter$12$1(this,result));
	}

	@Override
	public void onComplete(int requestId, RemoteServiceResyncResult result)
	{
		WFApplication.getZTrackManager().logEvent("state_info: active_games: oos", "Description", "Successfully resynced OOS games");
	}


	@Override
	public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
	{
		WFApplication.getZTrackManager().logEvent("state_info: active_games: oos", "Description", "Unable to resynchronize OOS games:" + errorCode + " message: " + errorMessage);
	}

}
