/*
 * Callback whose success tells the hosting activity to leave the new-install flow. Failure does
 * nothing, so the flow setting stays as it was.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

final class GameListFragment$8 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$8(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        // The cast requires the fragment's activity to implement NewInstallListener; otherwise a
        // ClassCastException is thrown.
        NewInstallListener listener = (NewInstallListener) this.owner.getActivity();
        GameListFragment gameListFragment = this.owner;
        listener.setNewInstallFlow(false);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
    }
}
