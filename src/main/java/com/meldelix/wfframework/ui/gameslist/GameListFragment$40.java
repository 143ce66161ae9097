/*
 * Callback for a player lookup by user name. On success it closes the Progress dialog and starts a
 * USERNAME game with the found player's user id. On failure it closes the dialog and shows a
 * lookup error whose message ends with the typed name in quotes.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.model.GameCreationType;
import com.meldelix.wfframework.model.PlayerProfile;

final class GameListFragment$40 implements ServiceCallback {
    final GameListFragment owner;
    /**
     * The name as it was typed, used only in the failure message.
     */
    final String username;

    GameListFragment$40(GameListFragment gameListFragment, String username) {
        this.owner = gameListFragment;
        this.username = username;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        PlayerProfile playerProfile = (PlayerProfile) result;
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        // Creating the game by user name comes before the list state is reset.
        this.owner.createGameWithAccount(playerProfile.getUserId(), GameCreationType.USERNAME);
        this.owner.listView.resetState();
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.dismissDialog(DialogState.Progress.ordinal());
        // For example, for the username bob the message is the lookup error text followed by a
        // space and "bob" in quotes.
        this.owner.showError(this.owner.getString(StringIds.userLookupErrorTitle), this.owner.getString(StringIds.userLookupErrorMessage) + " \"" + this.username + "\"");
    }
}
