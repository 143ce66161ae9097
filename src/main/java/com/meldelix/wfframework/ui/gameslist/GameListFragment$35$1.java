/*
 * Runnable posted by the timer task in GameListFragment$35. It turns on the list view's loading
 * indicator and reaches the fragment through the outer task's owner.
 */
package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$35$1 implements Runnable {
    final GameListFragment$35 owner;

    GameListFragment$35$1(GameListFragment$35 gameListFragment$35) {
        this.owner = gameListFragment$35;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.owner.getListView().setLoading(true);
    }
}
