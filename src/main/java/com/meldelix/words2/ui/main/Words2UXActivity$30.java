/*
 * Callback for opening a game from a chat. Once the game manager is ready and is still the current
 * one, it marks the partner's chat messages as read, sets the game to show chat, and tells the
 * activity the game has started. A null manager or a different manager is reported and stops the
 * flow. Errors are ignored.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;

final class Words2UXActivity$30 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;
    final long chatPartnerId;

    Words2UXActivity$30(Words2UXActivity activity, long chatPartnerId) {
        this.activity = activity;
        this.chatPartnerId = chatPartnerId;
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        try {
            // A null manager is reported as an exception and nothing else happens.
            if (gameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                return;
            } else if (gameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                return;
            } else {
                try {
                    // If the chat or the user is not found, the exception is ignored so the game
                    // still opens with chat shown.
                    Words2Application.getInstance().getChatCenter().markChatMessagesRead(this.chatPartnerId);
                } catch (ChatMessageNotFoundException e0) {
                } catch (UserNotFoundException e1) {
                }
                // Chat visibility is set before onGameStarted so the started game can use it.
                gameManager.setShouldShowChat(true);
                this.activity.onGameStarted();
                return;
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
    }
}
