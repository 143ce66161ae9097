/*
 * Receives the result of an email login and turns it into fragment UI. Each outcome first hides
 * loading. An error also resets the login button text and then picks a message or action by error
 * code. A successful user is logged as a completed email connect, and the fragment moves on. A
 * null user is routed into onError as UnexpectedFailure, so it shares the error path.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.AuthInputField;
import com.meldelix.wwf2.free.PasswordResetReason;
import com.meldelix.wwf2.free.R;

class EmailLoginCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    EmailLoginCallback(Words2AuthFragment authFragment)
    {
        mFragment = authFragment;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String s)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // Done before the switch, so every error case, the default included, leaves the button
        // showing the start-playing text.
        mFragment.loginForm.setButtonText(R.string.auth_start_playing);
        switch(errorCode)
        {
            case IncorrectPassword:
                // Stored on the fragment before logging, so this event and later ones from the
                // fragment's listeners, which read analyticsScreenId, carry the invalid-password
                // screen id.
                mFragment.analyticsScreenId = "k_sc_email_invalid_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, mFragment.analyticsScreenId, "viewed", null, "k");
                Words2AuthFragment.showFieldError(mFragment, R.string.auth_error_incorrect_password, AuthInputField.Password);
                break;

            case PasswordNotSet:
                // An account with no password set gets a reset sent instead of an error message.
                Words2AuthFragment.sendPasswordReset(mFragment, PasswordResetReason.NoCustomPasswordSet);
                break;

            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                break;

            case UserNotFound:
                Words2AuthFragment.showUserNotFound(mFragment);
                break;

            case UnactivatedAccount:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_unactivated_account);
                break;

            default:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_default);
                return;
        }
    }

    @Override
    public final void onComplete(User user)
    {
        Words2AuthFragment.hideLoading(mFragment);

        // UnexpectedFailure has no case in the switch, so a null user ends at the default message;
        // hideLoading runs a second time inside onError.
        if(user == null)
        {
            // Make sure our user is marked fb logged out
            Toybox.getFacebookManager().setIgnoreSSO(true);

            // Tell the user that an error occurred.
            onError(
                    AppModelErrorCode.UnexpectedFailure,
                    mFragment.getSafeString(R.string.error_message_remote_service_command_unknown_error));
        }
        else
        {
            // The user's numeric id is sent as a string; the other code values are passed as they
            // stand.
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
            // Control goes back to the fragment only after the success event is logged.
            mFragment.proceedAfterAuth();
        }
    }
}
