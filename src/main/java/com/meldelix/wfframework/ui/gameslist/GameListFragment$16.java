package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$16 implements Runnable {
    final GameListFragment owner;

    GameListFragment$16(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The list message ended the refresh: the refresh UI that access$2700 showed goes away.
        GameListFragment.access$8100(this.owner);
    }
}
