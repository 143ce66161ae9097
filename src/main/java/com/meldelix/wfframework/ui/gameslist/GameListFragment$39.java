/*
 * Callback for a nudge request. On success the fragment's list is reset and reloaded. On failure
 * only the server message is logged under the tag "Error during nudge", and the list is left
 * unchanged.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.util.Log;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

final class GameListFragment$39 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$39(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        this.owner.resetAndReload();
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        Log.e("Error during nudge", message);
    }
}
