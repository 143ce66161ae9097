package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

/**
 * Callback for the merge request (MergeRequest answered yes): the server's text is what the
 * MergeConfirm dialog asks the player to confirm.
 */
final class GameListFragment$3 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$3(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object obj) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        this.owner.mergeConfirmText = (String) obj;
        this.owner.showDialogFragment(DialogState.MergeConfirm.ordinal());
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String str) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        this.owner.showDialogFragment(DialogState.MergeFailure.ordinal());
    }
}
