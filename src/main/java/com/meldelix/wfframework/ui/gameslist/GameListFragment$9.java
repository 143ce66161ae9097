/*
 * Callback that runs the same cleanup on success and on failure. It closes any pending dialog,
 * shows a pending error when both text fields are set, and stops the list's loading indicator.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

final class GameListFragment$9 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$9(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        refreshState();
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        refreshState();
    }

    private void refreshState() {
        // pendingDialog is set to null after dismissal, so a later callback does not close it a
        // second time.
        if (this.owner.pendingDialog != null) {
            this.owner.dismissDialog(this.owner.pendingDialog.ordinal());
            this.owner.pendingDialog = null;
        }
        // Both fields must be non-null. If only one is set, nothing is shown and both fields keep
        // their values.
        if (this.owner.pendingDialogTitle != null && this.owner.pendingDialogMessage != null) {
            this.owner.showError(this.owner.pendingDialogMessage, this.owner.pendingDialogTitle);
            this.owner.pendingDialogMessage = null;
            this.owner.pendingDialogTitle = null;
        }
        this.owner.getListView().setLoading(false);
    }
}
