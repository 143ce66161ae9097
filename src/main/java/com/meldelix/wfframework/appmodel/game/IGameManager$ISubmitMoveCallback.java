package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Move;

/**
 * Passed to IGameCenter submit methods together with a callbackExecuteOn ThreadMode.
 */
public interface IGameManager$ISubmitMoveCallback {
    void onSubmitMoveFailed(Move move, AppModelErrorCode errorCode, String errorMessage);
    void onSubmitMoveFinished(Move move);
    void onSubmitMoveStarted(Move move);
}
