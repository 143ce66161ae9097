/*
 * Callback for a game-creation request made by the owning fragment. On success it records a
 * tracking event, refreshes the game list while the app is active, and opens the created game. On
 * failure it clears the fragment's deep-link and creating-game state, records the failure with a
 * reason label, and shows an error dialog with the server message.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$31 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$31(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        GameSummary gameSummary = (GameSummary) result;
        // The event is sent only when the fragment has a tracking key. A null key skips the event
        // but does not skip the refresh or the game load.
        if (this.owner.ztrackKey != null) {
            ToyboxServices.getTracker().track("game_creation", this.owner.ztrackKey, "succeeded", null, null, "1", null);
        }
        // The list is refreshed only while the app is active, but the game is still opened either
        // way.
        if (AppServices.isActive()) {
            this.owner.refreshGames(true);
        }
        // A null result still counts as success: the refresh above may run, but no game is opened.
        if (gameSummary != null) {
            AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
        }
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        // creatingGame is reset to false and the CreatingGame dialog is closed before any error is
        // shown, so a later create request can start.
        this.owner.clearDeepLinkState();
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        this.owner.creatingGame = false;
        // Each listed error code maps to a reason label in the failure event. Codes not listed are
        // recorded as rejected. The error dialog below is shown for every code.
        if (errorCode == ErrorCode.UserNotFound) {
            ToyboxServices.getTracker();
            if (this.owner.ztrackKey != null) {
                ToyboxServices.getTracker().track("game_creation", this.owner.ztrackKey, "failed", "not_found", null, "1", null);
            }
        } else if (errorCode == ErrorCode.TooManyGames) {
            ToyboxServices.getTracker();
            if (this.owner.ztrackKey != null) {
                ToyboxServices.getTracker().track("game_creation", this.owner.ztrackKey, "failed", "too_many_games_current_user", null, "1", null);
            }
        } else if (errorCode == ErrorCode.TooManyGamesInvite) {
            ToyboxServices.getTracker();
            if (this.owner.ztrackKey != null) {
                ToyboxServices.getTracker().track("game_creation", this.owner.ztrackKey, "failed", "too_many_games_current_user", null, "1", null);
            }
        } else if (this.owner.ztrackKey != null) {
            ToyboxServices.getTracker().track("game_creation", this.owner.ztrackKey, "failed", "rejected", null, "1", null);
        }
        this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
    }
}
