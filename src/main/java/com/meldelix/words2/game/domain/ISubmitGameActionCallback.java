/*
 * Three steps of one submission; only the failure step gets no GameAction, just an error code and
 * message.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.move.data.GameAction;

/**
 * Follows the submission of a move or partial move.
 */
public interface ISubmitGameActionCallback {

    void onSubmitStarted(GameAction gameAction);

    void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage);

    void onSubmitFinished(GameAction gameAction);
}
