/*
 * Runnable that clears the list view's selection and then redraws its views, so no row stays
 * selected after the redraw.
 */
package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$43 implements Runnable {
    final GameListFragment owner;

    GameListFragment$43(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.getListView().clearSelection();
        this.owner.getListView().refreshViews();
    }
}
