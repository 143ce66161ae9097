/*
 * Background thread that uploads the fragment's primary list through the data-sync service with
 * the application context, off the thread that starts it.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;

final class GameListFragment$42 extends Thread {
    final GameListFragment owner;

    GameListFragment$42(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        ToyboxServices.getDataSync().upload(this.owner.getAppContext(), this.owner.getPrimaryList());
    }
}
