/*
 * Maps HTTP status codes from a login response to RemoteServiceErrorCode values, and hands any
 * code not listed to WFServiceCallback's own translation.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;

public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback
{
    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback callback)
    {
        super(callback);
    }

    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int code)
    {
        // Here 401 becomes ValidationFailed, while the password login callback turns 401 into
        // IncorrectPassword; for example a 404 yields UserNotFound and a 500 goes to the
        // superclass.
        switch(code)
        {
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
                return super.translateServerErrorCode(code);
        }
    }
}
