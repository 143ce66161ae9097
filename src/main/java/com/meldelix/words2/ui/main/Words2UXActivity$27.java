/*
 * Create-game callback that, on success, records the creation for achievements, dispatches a
 * language-list update event, and then makes the new game current using the activity's game
 * source. Errors go to the activity's shared create-game popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$27 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$27(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        this.activity.app.getAchievementManager().onCreateGame();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        // The game is made current last, after the achievement and event steps have run.
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.gameSource);
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        this.activity.handleCreateGameErrorPopups(errorCode, error);
    }
}
