/*
 * Narrows WFServiceCallback's error translation for this login. The five statuses listed get their
 * own RemoteServiceErrorCode before the wrapped IRemoteServiceCallback sees the error. Every other
 * status falls through to the base translation, so a request that needs these codes must be
 * enqueued with this class instead of a plain WFServiceCallback.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Callback of the login of a Google account tied to Facebook: 400 failed login, 401 failed
 * validation, 404 unknown user, 409 unactivated account, 412 name taken.
 */
public class WFGooglePlusAndFbUserServiceCallback<T> extends WFServiceCallback<T> {

    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback<T> callback) {
        super(callback);
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int code) {
        switch (code) {
            case 412:
                return RemoteServiceErrorCode.UsernameAlreadyExists;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.ValidationFailed;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            default:
                // A status such as 403 is not matched here and keeps the base mapping.
                return super.translateServerErrorCode(code);
        }
    }
}
