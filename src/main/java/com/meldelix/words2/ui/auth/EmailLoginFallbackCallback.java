/*
 * Handles the result of a fallback email login and maps it to fragment UI. It matches
 * EmailLoginCallback on success and on a null user. Its error path differs: it leaves the button
 * text alone and sets no screen id. For a wrong password or an unknown user it calls
 * showIncorrectPassword and showEmailUserNotFound instead.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.PasswordResetReason;
import com.meldelix.wwf2.free.R;

class EmailLoginFallbackCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    EmailLoginFallbackCallback(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String s)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // Every case returns, so nothing runs after the switch.
        switch(errorCode)
        {
            case IncorrectPassword:
                // Passes false as the flag to showIncorrectPassword.
                Words2AuthFragment.showIncorrectPassword(mFragment, false);
                return;

            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                return;

            case UserNotFound:
                Words2AuthFragment.showEmailUserNotFound(mFragment);
                return;

            case UnactivatedAccount:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_unactivated_account);
                return;

            case PasswordNotSet:
                // As in the main email callback, an account without a password gets a reset
                // instead of a message.
                Words2AuthFragment.sendPasswordReset(mFragment, PasswordResetReason.NoCustomPasswordSet);
                return;

            default:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_default);
                return;
        }
    }

    @Override
    public final void onComplete(User user)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // A null user turns off Facebook SSO and becomes UnexpectedFailure, which lands on the
        // default message. onError hides loading again.
        if(user == null)
        {
            Toybox.getFacebookManager().setIgnoreSSO(true);
            onError(AppModelErrorCode.UnexpectedFailure, mFragment.getSafeString(R.string.error_message_remote_service_command_unknown_error) );
        }
        else
        {
            // Success is logged with the user's id before the fragment proceeds.
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
            mFragment.proceedAfterAuth();
        }
    }
}
