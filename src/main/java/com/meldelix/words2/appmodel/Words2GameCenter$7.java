/*
 * Wraps a caller's game creation callback. On success it updates achievements and dispatches a
 * LOC_UPDATE_ZADE_LANGUAGE_LIST event before forwarding the game. On error it turns one server
 * status line into a local error code and message. The captured game id is used to refresh user
 * data when that error occurs.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$7 implements AppModelCallback<Game> {
    final /* synthetic */ AppModelCallback val$callback;
    final /* synthetic */ long val$gameID;
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$7(Words2GameCenter words2GameCenter, AppModelCallback appModelCallback, long j) {
        this.this$0 = words2GameCenter;
        this.val$callback = appModelCallback;
        this.val$gameID = j;
    }

    @Override
    public final void onComplete(Game game) {
        // The achievement update and event dispatch both run before the caller's onComplete is
        // called.
        Words2Application.getInstance().getAchievementManager().onCreateGame();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        this.val$callback.onComplete(game);
    }

    @Override
    public final void onError(AppModelErrorCode error, String errorString) {
        // errorString must not be null here. A 424 Failed Dependency becomes
        // CouldntMakeGameCurrent with a local message, and refreshUserExtendedData runs for the game id. Other
        // errors pass through unchanged.
        if (errorString.equals("HTTP/1.1 424 Failed Dependency")) {
            // The caller gets a localized message in place of the raw status line.
            // refreshUserExtendedData runs only after the caller has been told.
            this.val$callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, WFApplication.getInstance().getString(R.string.dialog_couldnt_make_game));
            this.this$0.refreshUserExtendedData(this.val$gameID);
            return;
        }
        // Any other error string, including other HTTP failures, is forwarded as received.
        this.val$callback.onError(error, errorString);
    }
}
