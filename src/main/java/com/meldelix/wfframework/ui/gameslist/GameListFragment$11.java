package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

/**
 * Callback for loadGame with the caller's own listener: the launching dialog is closed, then the
 * result goes on to that listener.
 */
final class GameListFragment$11 implements ServiceCallback {
    final GameListFragment owner;
    final ServiceCallback listener;

    GameListFragment$11(GameListFragment gameListFragment, ServiceCallback serviceCallback) {
        this.owner = gameListFragment;
        this.listener = serviceCallback;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object obj) {
        this.owner.dismissDialog(DialogState.LaunchingGame.ordinal());
        this.listener.onSuccess(obj);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String str) {
        this.owner.dismissDialog(DialogState.LaunchingGame.ordinal());
        this.listener.onFailure(errorCode, str);
    }
}
