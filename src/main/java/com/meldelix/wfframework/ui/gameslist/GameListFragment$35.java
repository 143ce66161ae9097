/*
 * Timer task that flags the fragment to resume refreshing, then posts a runnable to the fragment's
 * handler that shows the loading indicator.
 */
package com.meldelix.wfframework.ui.gameslist;

import java.util.TimerTask;

final class GameListFragment$35 extends TimerTask {
    final GameListFragment owner;

    GameListFragment$35(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.owner.resumeRefresh = true;
        // The runnable runs on the handler's thread after 5005 ms. handler must already be set on
        // the fragment when this task fires.
        this.owner.handler.postDelayed(new GameListFragment$35$1(this), 5005L);
    }
}
