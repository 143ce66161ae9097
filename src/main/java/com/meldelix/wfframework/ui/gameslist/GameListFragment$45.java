/*
 * Runnable that calls the fragment's refreshDelegate, so the call can be posted to run later
 * instead of inline.
 */
package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$45 implements Runnable {
    final GameListFragment owner;

    GameListFragment$45(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.refreshDelegate();
    }
}
