/*
 * Handles the result of creating an FTUE game. On success it records the creation for
 * achievements, dispatches a language-list update, and opens the game with the FTUE game source.
 * It then tracks the game's own create type. On failure it returns to the main UI, shows the
 * shared error popups and tracks the failure.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$35 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$35(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        this.activity.app.getAchievementManager().onCreateGame();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.ftueGameSource);
        // The create type label comes from the game, so success tracking reflects how the game was
        // actually created.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", newGame.getCreateTypeString(), "succeeded", null, String.valueOf(newGame.getOpponentId()), String.valueOf(newGame.getGameId()));
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        this.activity.showMainUI();
        this.activity.handleCreateGameErrorPopups(errorCode, error);
        // Failure tracking always uses the fixed label "alpha", because no game exists to supply a
        // create type.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "alpha", "failed", error, null, null);
    }
}
