/*
 * Callback for the two token logins (SSO and Firebase phone) that translates their status codes;
 * success handling is left to WFServiceCallback.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.user.data.User;

final class WFSessionProvider$2 extends WFServiceCallback<User>
{
    final WFSessionProvider provider;

    WFSessionProvider$2(WFSessionProvider provider, IRemoteServiceCallback callback)
    {
        super(callback);
        this.provider = provider;
    }

    @Override
    public final RemoteServiceErrorCode translateServerErrorCode(int code)
    {
        // Every listed case returns except 417, which falls out of the switch to PasswordNotSet;
        // 404 and 412 both give LoginFailed, 400 gives Unrecognized, and others such as 500 go to
        // the superclass.
        switch (code)
        {
            default:
                return super.translateServerErrorCode(code);
            case 400:
                return RemoteServiceErrorCode.Unrecognized;
            case 404:
            case 412:
                return RemoteServiceErrorCode.LoginFailed;
            case 401:
                return RemoteServiceErrorCode.UnauthorizedAccess;
            case 409:
                return RemoteServiceErrorCode.UnactivatedAccount;
            case 417:
        }
        return RemoteServiceErrorCode.PasswordNotSet;
    }
}
