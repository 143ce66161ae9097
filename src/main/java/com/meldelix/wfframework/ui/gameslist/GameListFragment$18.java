package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$18 implements Runnable {
    final GameListFragment owner;

    GameListFragment$18(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A refresh started: the Refreshing dialog or the list's inline indicator shows.
        GameListFragment.access$2700(this.owner);
    }
}
