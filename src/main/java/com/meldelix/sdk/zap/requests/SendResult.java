/*
 * Immutable outcome holding a success flag, an error code and a message.
 */
package com.meldelix.sdk.zap.requests;

/**
 * The outcome of sending ad events.
 */
public class SendResult {
    private final boolean success;
    private final int errorCode;
    private final String errorMessage;

    /**
     * The code and message describe a failure; EventSender fills them with ERROR_NO_SERVICE (-1)
     * and a text naming the event.
     */
    public SendResult(boolean success, int errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
