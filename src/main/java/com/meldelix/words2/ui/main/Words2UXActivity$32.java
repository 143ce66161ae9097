/*
 * Callback that starts a game opened from launch data. After the same null and current-manager
 * checks, it shows chat only when the launch data and match flags match the ShowConversation
 * launch action. It then tells the activity the game has started. Errors are ignored.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.ui.launch.Words2LaunchActivity;

final class Words2UXActivity$32 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;
    /**
     * The launch data and flags are kept so the action can be matched once the manager is ready.
     */
    final String launchData;
    final int matchFlags;

    Words2UXActivity$32(Words2UXActivity activity, String launchData, int matchFlags) {
        this.activity = activity;
        this.launchData = launchData;
        this.matchFlags = matchFlags;
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        try {
            if (gameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (gameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                // Chat is shown only for a ShowConversation launch. Any other launch action opens
                // the game with chat hidden.
                gameManager.setShouldShowChat(Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, this.launchData, this.matchFlags));
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
    }
}
