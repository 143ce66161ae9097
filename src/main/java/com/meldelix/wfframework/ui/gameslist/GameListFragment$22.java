package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

/**
 * Callback for each game of the pending queue (createNextPendingGame): the first game created
 * closes the CreatingGame dialog, and every outcome moves on to the next id.
 */
final class GameListFragment$22 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$22(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object obj) {
        if (!this.owner.gamesCreatedFlag) {
            GameListFragment.access$3000(this.owner);
            this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
            this.owner.refreshGames(true);
        }
        this.owner.pendingGameIndex++;
        this.owner.createNextPendingGame();
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String str) {
        this.owner.pendingGameIndex++;
        this.owner.createNextPendingGame();
    }
}
