/*
 * Makes a game current off the main thread. It leaves any current game, optionally refreshes the
 * game's inventory, builds a new game manager and stores it on the game center. The result reaches
 * the callback on the main looper through GameCenter$13$1 on success, $13$2 when no manager was
 * built, or $13$3 when the game is not found. A failure while building also marks the game as out
 * of sync.
 */
package com.meldelix.wfframework.appmodel.game;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.ThreadMode;

/**
 * Makes a game current and reports the resulting game manager.
 */
class GameCenter$13 implements Runnable
{
	final GameCenter gameCenter;		//Enclosing instance
	final AppModelCallback pCallback;
	final long pGameId;

	GameCenter$13(GameCenter gamecenter, long l, AppModelCallback appmodelcallback)
	{
		super();
		gameCenter = gamecenter;
		pGameId = l;
		pCallback = appmodelcallback;
	}

	public void run()
	{
		IGameManager gm = null;
		if (gameCenter.hasCurrentGame())
		{
			gameCenter.exitCurrentGame();
		}
		
		try
		{
			
			Game game = gameCenter.getGame(pGameId);
			boolean usesGameInventory = WFApplication.getInstance().getGameCenter().isGameInventoryEnabled();
			if (usesGameInventory && game != null)
			{
				// The inventory refresh runs synchronously with ThreadMode.CurrentThread and is
				// keyed by the server id rather than pGameId. It finishes before the manager is
				// constructed.
				long serverId = game.getServerId();

				// refresh the inventory on the current thread
				gameCenter.updateGameInventory(serverId, null, ThreadMode.CurrentThread);
			} 
			
				try
				{
					Toybox.getNotificationManager().clearLocalNotification(gameCenter.getApplicationContext(), (int)pGameId);
					gm = gameCenter.constructGameManager(pGameId);
					
					if (WFApplication.getInstance().getUserCenter().isExtraDataAcquisitionEnabled()) {
						gameCenter.executeExtraDataAcquisition(gm);
					}

				}
				catch (Throwable t)
				{
					// Any Throwable from clearing the notification, building the manager or
					// running extra data acquisition ends up here. gm stays null, so the error
					// runnable is posted.
					String errorMessage = "Game " + pGameId + " went out of sync while making current. Reason " + t.getLocalizedMessage();
					Log.e(GameCenter.LOG_TAG, "Failed to construct game manager: "+t.getLocalizedMessage());

					// if we're in here, then something happened in game creation/instantiation and we need to alert the app
					gameCenter.markGameAsOutOfSync(pGameId,errorMessage);
				}
			
			// mGameManager is assigned even when gm is null, so a failed attempt leaves the game
			// center with no game manager.
			gameCenter.mGameManager = gm;

			// notify app model
			if (pCallback != null)
			{
				if (gm != null)
				{
					ILocalStorage lLocalStorage = WFApplication.getInstance().getLocalStorage();
					lLocalStorage.updateGameCurrentDisplayStateViewed(pGameId, true);
					
					// deliver the callback on the main thread
					(new Handler(Looper.getMainLooper())).post(new GameCenter$13$1(this));

				}
				else
				{
					(new Handler(Looper.getMainLooper())).post(new GameCenter$13$2(this));
				}
			}
		}
		catch (GameNotFoundException e)
		{
			Log.e(GameCenter.LOG_TAG, "Error", e);
			(new Handler(Looper.getMainLooper())).post(new GameCenter$13$3(this));
		}
		
	}
	
}
