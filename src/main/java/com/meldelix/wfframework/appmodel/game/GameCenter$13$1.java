package com.meldelix.wfframework.appmodel.game;

/**
 * Reports the current game manager to the callback.
 */
class GameCenter$13$1 implements Runnable
{
	final GameCenter$13 parent;
	
	GameCenter$13$1(GameCenter$13 parent)
	{
		super();
		this.parent = parent;
	}

	public void run()
	{
		// mGameManager is read when this runs on the main thread, not when it was posted.
		parent.pCallback.onComplete(parent.gameCenter.mGameManager);
		
	}
}
