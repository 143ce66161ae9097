/*
 * Callback for a Twitter request. On success the Progress dialog is replaced by the TwitterSuccess
 * dialog. On failure the Progress dialog is closed and a Twitter error with the server message is
 * shown.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.model.PlayerProfile;

final class GameListFragment$6 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$6(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        this.owner.showDialog(DialogState.TwitterSuccess.ordinal());
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        // On UnauthorizedTwitterAccess the Twitter login is ended and the session is cleared from
        // PlayerProfile before the error shows, so a later attempt starts without the rejected
        // session. Other codes keep the session.
        if (errorCode == ErrorCode.UnauthorizedTwitterAccess) {
            AppServices.getTwitterCenter().logout();
            PlayerProfile.clearTwitterSession();
        }
        this.owner.showError(this.owner.getString(StringIds.twitterErrorTitle), message);
    }
}
