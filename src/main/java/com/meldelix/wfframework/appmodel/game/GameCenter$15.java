/*
 * Callback for an inventory fetch. The returned items replace the stored inventory for pGameId.
 * The result list is then passed to the inherited app-model callback, if one is set.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.List;

/**
 * Callback that replaces the stored inventory of a game.
 */
class GameCenter$15 extends SimpleRemoteServiceCallback<List<GameInventoryItem>, List<GameInventoryItem>>
{

	final GameCenter gameCenter;	//	Enclosing instance
	final long pGameId;
	final AppModelCallback pCallback;
	
	/**
	 * Two callbacks are taken. The first goes to the superclass and receives onComplete. The
	 * second is kept as pCallback and is notified only when the game is missing from local
	 * storage.
	 */
	GameCenter$15(GameCenter gamecenter, Context context, AppModelCallback appmodelcallback, long l, AppModelCallback appmodelcallback1)
	{
		super(context, appmodelcallback);
		gameCenter = gamecenter;
		pGameId = l;
		pCallback = appmodelcallback1;
	}

	@Override
	public void onPostExecute(int requestId, List<GameInventoryItem> result)
	{
		try
		{
			ILocalStorage lLocalStorage = WFApplication.getInstance().getLocalStorage();
			lLocalStorage.replaceGameInventory(pGameId, result);
		}
		catch (GameNotFoundException e)
		{
			GameCenter.notifyCallbackGameNotFound(pCallback);
		}
	}

	@Override
	public void onComplete(int requestId, List<GameInventoryItem> result)
	{
		if (mAppModelCallback != null)
			mAppModelCallback.onComplete(result);
	}	
}
