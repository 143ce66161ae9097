/*
 * A result starts as a success that holds its value; setError turns it into a failure.
 * commandSucceeded checks only whether an error code is set, never the value.
 * RemoteServiceResultAdapter builds one result per request through a wrapper.
 * RemoteServiceResultCallbackHelper then either calls handleSuccess or passes the error code and
 * message to its onError.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * The outcome of one remote service request as a RemoteServiceResultCallback receives it: the
 * request's value, or the error the request failed with. Subclasses name the value of one request.
 */
public class RemoteServiceResult {
    private final Object mValue;
    /**
     * Null means success; calling setError with a null code leaves the result a success.
     */
    private RemoteServiceErrorCode mErrorCode;
    private String mErrorMessage;

    public RemoteServiceResult() {
        this(null);
    }

    public RemoteServiceResult(Object value) {
        mValue = value;
    }

    public void setError(RemoteServiceErrorCode errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public boolean commandSucceeded() {
        return mErrorCode == null;
    }

    public boolean hasFailed() {
        return !commandSucceeded();
    }

    public RemoteServiceErrorCode getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The app model's code for the remote error, as SimpleRemoteServiceCallback maps it.
     */
    public AppModelErrorCode getAppModelErrorCode() {
        // Call only on a failed result: a switch on a null mErrorCode throws NullPointerException.
        switch (mErrorCode) {
            case NoConnection: return AppModelErrorCode.NoConnection;
            case InternalServerError: return AppModelErrorCode.UnknownServerFailure;
            case Timeout: return AppModelErrorCode.Timeout;
            case UnauthorizedAccess: return AppModelErrorCode.UnauthorizedAccess;
            case AccountMergeInProgress: return AppModelErrorCode.AccountMergeInProgress;
            case NoMatchingGoogleUser: return AppModelErrorCode.UserNotFound;
            // Every other code, such as InternalClientError, becomes UnexpectedFailure.
            default: return AppModelErrorCode.UnexpectedFailure;
        }
    }

    /**
     * Completes the callback, if any, with the request's value.
     */
    @SuppressWarnings("unchecked")
    public void handleSuccess(Context context, AppModelCallback callback) {
        if (callback != null) {
            // The context is not used here.
            callback.onComplete(mValue);
        }
    }
}
