package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.launch.ui.Words2LaunchActivity$LaunchAction;

/**
 * Like the plain open-game callback, but chat is shown only when the launch action asks for the
 * conversation.
 */
final class Words2UXActivity$4 implements AppModelCallback<IGameManager> {
    final String actionName;
    final int actionCode;
    final Words2UXActivity activity;

    Words2UXActivity$4(Words2UXActivity words2UXActivity, String str, int i) {
        this.activity = words2UXActivity;
        this.actionName = str;
        this.actionCode = i;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        try {
            if (iGameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                return;
            } else if (iGameManager == this.activity.app.getGameCenter().getCurrentGameManager()) {
                // The action is matched by name or code, as passed in by the caller.
                iGameManager.setShouldShowChat(Words2LaunchActivity$LaunchAction.matchesAction(Words2LaunchActivity$LaunchAction.ShowConversation, this.actionName, this.actionCode));
                this.activity.onGameStarted();
                return;
            } else {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                return;
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}
