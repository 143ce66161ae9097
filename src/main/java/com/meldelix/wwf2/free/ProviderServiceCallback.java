/*
 * Callback that maps the HTTP status codes of a sign-in call to RemoteServiceErrorCode values. It
 * overrides the base mapping for five codes and passes every other code to WFServiceCallback.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.session.WFSessionProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Callback of a Google sign-in check. Here 401 means the token failed validation, not a wrong
 * password; codes not listed use the base mapping.
 */
public class ProviderServiceCallback<T> extends WFServiceCallback<T> {

    public ProviderServiceCallback(WFSessionProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
    }

    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int code) {
        // For example, 412 becomes UsernameAlreadyExists here, while 500 or any other unlisted
        // code gets whatever the base class returns for it.
        switch (code) {
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.ValidationFailed;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 412:
                return RemoteServiceErrorCode.UsernameAlreadyExists;
            default:
                return super.translateServerErrorCode(code);
        }
    }
}
