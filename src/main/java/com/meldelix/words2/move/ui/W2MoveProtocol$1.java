/*
 * Callback passed to the move manager when W2MoveProtocol adds a Swap+ partial move. A finished
 * submission asks the native layer to refresh move notifications, while start and failure do
 * nothing.
 */
package com.meldelix.words2.move.ui;

final class W2MoveProtocol$1 implements com.meldelix.words2.game.domain.ISubmitGameActionCallback {
    final com.meldelix.words2.move.ui.W2MoveProtocol protocol;

    W2MoveProtocol$1(com.meldelix.words2.move.ui.W2MoveProtocol protocol) {
        super();
        this.protocol = protocol;
    }

    @Override
    final public void onSubmitStarted(com.meldelix.words2.move.data.GameAction gameAction) {
    }

    @Override
    final public void onSubmitFinished(com.meldelix.words2.move.data.GameAction gameAction) {
        com.meldelix.words2.jni.Words2Callbacks.updateMoveNotifications();
    }

    /**
     * A failed submit triggers no notification refresh, and errorCode and errorMsg are not used.
     */
    @Override
    final public void onSubmitFailed(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String errorMsg) {
    }
}
