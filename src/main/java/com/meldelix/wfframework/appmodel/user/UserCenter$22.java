/*
 * Handles the reply to a request that changes the current user's name, e-mail address, phone
 * number and, optionally, password. When the request succeeds, onPostExecute rewrites the stored
 * credentials, the locally stored profile fields and the cookie jar's authenticated user from the
 * values captured at construction. onComplete then signals the caller with no result. A
 * ValidationFailed reply keeps the server's message, and any other error goes to the inherited
 * handling.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$22 extends SimpleRemoteServiceCallback<Void, User>
{
    final UserCenter userCenter;
    final String pEmailAddress;
    final String pPassword;
    final Context pContext;
    final String pName;
    final String pPhoneNumber;

    UserCenter$22(UserCenter usercenter, Context context, AppModelCallback callback, String emailAddress, String password, Context appContext, String name, String phoneNumber)
    {
        super(context, callback);
        userCenter = usercenter;
        pEmailAddress = emailAddress;
        pPassword = password;
        pContext = appContext;
        pName = name;
        pPhoneNumber = phoneNumber;
    }

    @Override
    public void onComplete(int requestMethod, Void result)
    {
        mAppModelCallback.onComplete(null);
    }

    @Override
    public void onPostExecute(int requestMethod, Void result)
    {
        try
        {
            // Besides the commented case, a non-blank new password is encoded with the new e-mail.
            // A null password with an unchanged e-mail, or a blank one such as "  " (trimmed
            // length 0), leaves the stored authentication as it was. If there is no current user,
            // the exception skips every step below and is only logged.
            User user = userCenter.getUser();
            // A changed e-mail without a new password keeps the default password
            if(!user.getEmailAddress().equals(pEmailAddress) && pPassword == null)
                user.setEncodedAuthentication(pEmailAddress, UserCenter.getDefaultUserPassword(pContext));
            else
            if(pPassword != null && pPassword.trim().length() > 0)
                user.setEncodedAuthentication(pEmailAddress, pPassword);
            WFApplication.getInstance().getLocalStorage().updateCurrentUserNameAndEmailAndPhone(pName, pEmailAddress, pPhoneNumber);
            // Runs after the credential update, so the user handed over already carries any new
            // encoded authentication.
            WFCookieJar.setAuthenticatedUser(user);
        }
        catch(UserNotFoundException usernotfoundexception)
        {
            Log.e(UserCenter.LOG_TAG, "Error", usernotfoundexception);
        }
    }

    @Override
    public void onError(int requestMethod, RemoteServiceErrorCode errorCode, String errorMessage)
    {
        switch(errorCode)
        {
        case ValidationFailed:
            // Unlike most mappings, this passes the server's errorMessage through instead of a
            // string resource.
            notifyCallbackOnError(AppModelErrorCode.ValidationError, errorMessage);
            break;

        default:
            super.onError(requestMethod, errorCode, errorMessage);
            break;
        }
    }
}
