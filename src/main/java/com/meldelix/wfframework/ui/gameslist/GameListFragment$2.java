package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

/**
 * Callback for the confirmed account merge (MergeConfirm answered yes).
 */
final class GameListFragment$2 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$2(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object obj) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        this.owner.showDialogFragment(DialogState.MergeSuccess.ordinal());
        // The merged account's games replace the list.
        this.owner.refreshGames(true);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String str) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        this.owner.showDialogFragment(DialogState.MergeFailure.ordinal());
    }
}
