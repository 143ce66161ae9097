/*
 * Callback for the password and Facebook logins: on success it stores encoded credentials on the
 * returned user when a password was sent, and it maps login status codes to RemoteServiceErrorCode
 * values.
 */
package com.meldelix.words2.session.data;

import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

final class WFSessionProvider$1 extends WFServiceCallback<User>
{
    final WFSessionProvider provider;
    /**
     * Kept so onSuccess can read the password that was sent.
     */
    final LoginRequest request;

    WFSessionProvider$1(WFSessionProvider provider, IRemoteServiceCallback callback, LoginRequest request)
    {
        super(callback);
        this.provider = provider;
        this.request = request;
    }

    @Override
    protected final void onSuccess(User user)
    {
        super.onSuccess(user);
        // TextUtils.isEmpty is true for null or empty, so a request without a password leaves the
        // user untouched; the credentials pair the user's email address, not the typed username,
        // with the password, and this runs after super.onSuccess.
        if (!TextUtils.isEmpty(this.request.credentials.password)) {
            user.setEncodedAuthentication(user.getEmailAddress(), this.request.credentials.password);
        }
    }

    @Override
    public final RemoteServiceErrorCode translateServerErrorCode(int code)
    {
        // Every listed case returns, so only 423 falls out of the switch to GDPRAccountSuspended;
        // 401 means IncorrectPassword here, and any other code, such as 500, goes to the
        // superclass.
        switch (code)
        {
            default:
                return super.translateServerErrorCode(code);
            case 400:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.IncorrectPassword;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 412:
                return RemoteServiceErrorCode.UsernameAlreadyExists;
            case 404:
                return RemoteServiceErrorCode.UserNotFound;
            case 417:
                return RemoteServiceErrorCode.PasswordNotSet;
            case 423:
        }
        return RemoteServiceErrorCode.GDPRAccountSuspended;
    }
}
