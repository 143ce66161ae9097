package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.StringIds;

final class GameListFragment$30 implements Runnable {
    final GameListFragment owner;
    final String message;

    GameListFragment$30(GameListFragment gameListFragment, String str) {
        this.owner = gameListFragment;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The login failure's message is shown as an error.
        this.owner.showError(this.owner.getString(StringIds.error_title), this.message);
    }
}
