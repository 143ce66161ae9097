/*
 * Both constructors end in the three-argument one. It passes the message and cause to Exception
 * and then settles the error type from the cause, so getErrorType may differ from the type passed
 * in.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import retrofit2.HttpException;

/**
 * A co-op failure, carried on the relays like any other co-op message. The error type says what
 * failed; a cause that is an HTTP 503 answer means that the co-op service is unavailable.
 */
public class CoopExceptionMessage extends Exception implements CoopMessage {
    private static final int HTTP_SERVICE_UNAVAILABLE = 503;

    public enum ErrorType {
        /**
         * Each type has a fixed numeric code: NO_OP is -1, and the rest run from 1 to 9 in
         * declaration order.
         */
        NO_OP(-1),
        FATAL(1),
        SERVICE_UNAVAILABLE(2),
        UNABLE_TO_JOIN_MATCH(3),
        PARTY_SYNC_FAIL(4),
        GAME_BOARD_SYNC_FAIL(5),
        MOVE_INVALID(6),
        NO_ASSIGNED_TEAM(7),
        NO_ASSIGNED_BOARD(8),
        ZOOM_ERROR(9);

        private final int mErrorCode;

        ErrorType(int errorCode) {
            mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }
    }

    private final ErrorType mErrorType;

    public CoopExceptionMessage(ErrorType errorType, @Nullable Throwable cause) {
        // The message falls back to the type's name when there is no cause or the cause has no
        // message: (MOVE_INVALID, null) gives "MOVE_INVALID".
        this(errorType, cause, cause != null && cause.getMessage() != null ? cause.getMessage() : errorType.name());
    }

    public CoopExceptionMessage(ErrorType errorType, @Nullable Throwable cause, String message) {
        super(message, cause);
        // The cause wins over the argument. (PARTY_SYNC_FAIL, an HttpException with status 503)
        // reports SERVICE_UNAVAILABLE; any other status keeps PARTY_SYNC_FAIL.
        mErrorType = isServiceUnavailable(cause) ? ErrorType.SERVICE_UNAVAILABLE : errorType;
    }

    private static boolean isServiceUnavailable(@Nullable Throwable cause) {
        return cause instanceof HttpException && ((HttpException) cause).code() == HTTP_SERVICE_UNAVAILABLE;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    @Override
    public CoopMessageType messageType() {
        return CoopMessageType.EXCEPTION;
    }
}
