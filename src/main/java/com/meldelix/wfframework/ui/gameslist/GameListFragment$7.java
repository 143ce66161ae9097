/*
 * Runnable that resets the list view's header and footer, turns on its loading indicator, then
 * asks the fragment to schedule a refresh with the flag set to true.
 */
package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$7 implements Runnable {
    final GameListFragment owner;

    GameListFragment$7(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.getListView().resetHeader();
        this.owner.getListView().resetFooter();
        this.owner.getListView().setLoading(true);
        this.owner.scheduleRefresh(true);
    }
}
