package com.meldelix.wfframework.ui.gameslist;

final class GameListFragment$5 implements Runnable {
    final GameListFragment owner;

    GameListFragment$5(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wraps startUp (the initial data load) so that it can be posted to run later.
        this.owner.startUp();
    }
}
