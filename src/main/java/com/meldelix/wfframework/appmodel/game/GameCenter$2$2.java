package com.meldelix.wfframework.appmodel.game;

import android.util.Log;

/**
 * Resubmits a move to the server after a delay.
 */
class GameCenter$2$2 implements Runnable
{
	final GameCenter$2 parent;		//Enclosing instance
	final long retryDelay;
	
	GameCenter$2$2(GameCenter$2 parent, long retryDelay)
	{
		super();
		this.parent = parent;
		this.retryDelay = retryDelay;
	}

	public void run()
	{
		// Wait for retry delay before retrying
		try
		{
			// Blocks this thread for retryDelay milliseconds. An interrupt cuts the wait short,
			// and the retry still runs.
			Thread.sleep(retryDelay);
		}
		catch (InterruptedException e)
		{
			Log.w(GameCenter.LOG_TAG, "Exception while delaying for retry");
		}
		
		// Each resubmission raises the retry count by one; a submission with retryCount 2
		// resubmits with 3.
		parent.gameCenter.submitMoveToServer(parent.pGameId, parent.localMove, parent.retryCount + 1, parent.pIGameCenterSubmitMoveCallback, parent.threadMode);
	}
}
