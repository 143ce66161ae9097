/*
 * Runnable that refreshes the game center's state for one poll type, retry count and intent. A
 * missing current user is logged rather than thrown out of the thread.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Intent;
import android.util.Log;

import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.exception.UserNotFoundException;

/**
 * Refreshes the game center state for a poll type.
 */
class GameCenter$10 implements Runnable
{
	final GameCenter gameCenter;		//Enclosing instance
	final SyncService.SyncServicePollType pPollType;
	final int newRetryCount;
	final Intent intent;

	GameCenter$10(GameCenter gamecenter, SyncService.SyncServicePollType syncservicepolltype, int i, Intent intent)
	{
		super();
		this.gameCenter = gamecenter;
		this.pPollType = syncservicepolltype;
		this.newRetryCount = i;
		this.intent = intent;

	}

	public void run()
	{
		try
		{
			// A UserNotFoundException from the refresh is caught and logged, so run always returns
			// normally.
			gameCenter.refreshState(pPollType, newRetryCount, intent);
		}
		catch (UserNotFoundException e)
		{
			Log.e(GameCenter.LOG_TAG, "Error", e);
		}
	}
}
