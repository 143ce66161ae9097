/*
 * Handles the result of an asynchronous game-creation request made on behalf of the activity. On
 * success it records the creation with the achievement manager, broadcasts a language-list update
 * event, makes the new game the current one and logs a success event. On failure it restores the
 * main UI, hands the error code and message to the activity's popup handler and logs a failure
 * event.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$37 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$37(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onComplete(Game game) {
        // Achievement tracking and the event broadcast run before the game is made current, so
        // listeners of that event may still see the previous current game.
        this.activity.app.getAchievementManager().onCreateGame();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        // The activity's gameSource is read at callback time, not when the request was made.
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameSource);
        // Success logging passes a null error message and the opponent and game ids as strings.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", game.getCreateTypeString(), "succeeded", null, String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId()));
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        // The main UI is shown again before the error popups are raised for this code and message.
        this.activity.showMainUI();
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
        // Failure logging carries the error message but no opponent or game id.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "alpha", "failed", str, null, null);
    }
}
