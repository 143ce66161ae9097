/*
 * Handles the result of registering a user. Both outcomes hide loading first. A success is always
 * logged as a completed email connect, and also as a completed guest connect when the fragment's
 * email flow is active, before the fragment proceeds. An error is logged as a failed guest connect
 * only when the email flow is active. It is then mapped by code to a field error, a message or the
 * no-connection error.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.AuthInputField;
import com.meldelix.wwf2.free.R;

class RegisterUserCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    RegisterUserCallback(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String s)
    {
        Words2AuthFragment.hideLoading(mFragment);

        // Only the guest failure is logged on error; no email failure event is sent.
        if(mFragment.emailFlowActive)
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect",
                    "failed", null, "Uf");
        }
        switch(errorCode)
        {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                return;

            case UserEmailAlreadyExists:
                // A taken email marks the email input field itself rather than showing a general
                // message.
                Words2AuthFragment.showFieldError(mFragment, R.string.auth_error_email_taken, AuthInputField.Email);
                return;

            case UsernameAlreadyExists:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_username_taken);
                return;

            default:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_register_failed);
                return;
        }
    }

    @Override
    public final void onComplete(User user)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // Precondition: user is non-null, since its id is read for both success events.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));

        if(mFragment.emailFlowActive)
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect",
                    "success", null, "Us", "22", String.valueOf(user.getUserId()));
        }
        // Runs after both success events have been logged.
        mFragment.proceedAfterAuth();
    }
}
