/*
 * Completes a login much like the Facebook-aware variant. It finalizes the user, checks the linked
 * Google id against the signed-in Google+ account, and always reports the user to pCallback, with
 * no Facebook step. Its error handler turns five specific server error codes into matching app
 * error codes, each with its own message resource. Any other code falls through to the inherited
 * handling.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.google.android.gms.plus.model.people.Person;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$28 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$28(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, User result)
    {
        userCenter.finalizeLogin(result);
    }

    @Override
    public void onComplete(int requestMethod, User result)
    {
        // A null googleId skips the logout, and the user counts as Google+-attached.
        String googleId = result.getGoogleId();
        Person person = Toybox.getGooglePlusManager().getCurrentPerson();
        String currentPersonId;
        // "-1" stands for no signed-in person, so a linked googleId then mismatches unless it
        // equals "-1".
        if(person == null)
            currentPersonId = "-1";
        else
            currentPersonId = person.getId();
        // The signed-in Google+ account differs from the one linked to this user
        if(googleId != null && !googleId.equalsIgnoreCase(currentPersonId))
        {
            Toybox.getGooglePlusManager().logout();
            // Written with commit so the conflicting-accounts flag is on disk before pCallback
            // runs.
            userCenter.getApplicationContext().getSharedPreferences("PrefsGooglePlus", Context.MODE_PRIVATE).edit().putBoolean("PrefsGooglePlusConflictingAccountsFlag", true).commit();
        } else
        {
            WFApplication.getInstance().getRemoteService().setGooglePlusAttached(true);
        }
        // Runs in both branches, so a mismatch is still reported as a completed login.
        pCallback.onComplete(result);
    }

    @Override
    public void onError(int requestMethod, RemoteServiceErrorCode errorCode, String errorMessage)
    {
        // Each listed case drops the server's errorMessage in favour of a fixed resource. For
        // example, IncorrectPassword becomes AppModelErrorCode.IncorrectPassword with the
        // incorrect-password text.
        switch(errorCode)
        {
        case UsernameAlreadyExists:
            notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
            break;

        case IncorrectPassword:
            notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
            break;

        case UserNotFound:
            notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
            break;

        case UnactivatedAccount:
            notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
            break;

        case PasswordNotSet:
            notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
            break;

        // Codes not listed, such as LoginFailed, get no specific message here.
        default:
            super.onError(requestMethod, errorCode, errorMessage);
            break;
        }
    }
}
