package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;

/**
 * Callback for a game load (profileListener): the loaded game is the current game, and the host
 * shows it.
 */
final class GameListFragment$10 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$10(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object obj) {
        this.owner.dismissDialog(DialogState.LaunchingGame.ordinal());
        if (this.owner.getActivity() instanceof GameListFragmentListener) {
            ((GameListFragmentListener) this.owner.getActivity()).onGameSelected(this.owner, false);
        }
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String str) {
        this.owner.dismissDialog(DialogState.LaunchingGame.ordinal());
        this.owner.showError(this.owner.getString(StringIds.error_title), str);
    }
}
