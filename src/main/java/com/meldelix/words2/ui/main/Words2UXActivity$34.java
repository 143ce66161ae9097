/*
 * Handles the result of creating the FTUE random human game. A game still in matchmaking is
 * recorded as matching and creation ends on the main UI. A ready game is recorded for
 * achievements, triggers a language-list update, is opened with the FTUE game source, and is
 * tracked as succeeded. On error, the main UI comes back with a fixed smart-match failure message
 * whose cancel action ends creation.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$34 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$34(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        // The return skips the achievement, event and setCurrentGame steps, so a game in
        // matchmaking is not opened here.
        if (newGame.isMatchMaking()) {
            Words2Application.getInstance().getGameCenter().addGameInMatching(newGame.getGameId());
            this.activity.showMainUI();
            this.activity.cancelGameCreation();
            return;
        }
        this.activity.app.getAchievementManager().onCreateGame();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        // ftueGameSource is used here, not gameSource, so the game is opened as an FTUE game.
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.ftueGameSource);
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "succeeded", null, String.valueOf(newGame.getOpponentId()), String.valueOf(newGame.getGameId()));
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        this.activity.showMainUI();
        // The server's error text is replaced by a local message in the popup. The listener lets
        // the negative button cancel game creation.
        this.activity.handleCreateGameErrorPopups(errorCode, this.activity.getResources().getString(R.string.create_smart_match_immediate_fail), new Words2UXActivity$34$1(this));
        // The raw error string is still sent to tracking, even though the popup does not show it.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "failed", error, null, null);
    }
}
