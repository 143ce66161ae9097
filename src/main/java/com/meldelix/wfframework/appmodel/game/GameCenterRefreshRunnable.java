/*
 * Tells each registered game-center observer to refresh with null change sets and a true final
 * flag, under the observer list's lock.
 */
package com.meldelix.wfframework.appmodel.game;

class GameCenterRefreshRunnable implements Runnable
{
  final GameCenter gameCenter;

  GameCenterRefreshRunnable(GameCenter gameCenter)
  {
    this.gameCenter = gameCenter;
  }

  @Override
  public void run()
  {
    synchronized(gameCenter.mObservers)
    {
      for (IGameCenterObserver observer : gameCenter.mObservers)
      {
        observer.onRefresh(null, null, null, null, null, null, true);
      }
    }
  }
}
