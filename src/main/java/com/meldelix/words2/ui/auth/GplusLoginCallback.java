/*
 * Handles the result of a gplus login. Both outcomes first hide loading. Errors map to messages by
 * code, and an incorrect password also sets and logs the invalid-password screen id. A null user
 * turns off Facebook SSO and is routed through onError as UnexpectedFailure. A real user is logged
 * as a completed gplus connect, and the fragment proceeds.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

class GplusLoginCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    GplusLoginCallback(Words2AuthFragment authFragment)
    {
        mFragment = authFragment;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String s)
    {
        Words2AuthFragment.hideLoading(mFragment);
        switch(errorCode)
        {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                break;

            case IncorrectPassword:
                // Stored on the fragment first, so this event and later ones from the fragment's
                // listeners carry this screen id.
                mFragment.analyticsScreenId = "k_sc_email_invalid_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, mFragment.analyticsScreenId, "viewed", null, "k");
                // The wrong password appears as a general message, not as a field error as in the
                // email callback.
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_incorrect_password);
                break;

            case UserNotFound:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_user_not_found);
                break;

            case UnactivatedAccount:
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_unactivated_account);
                break;

            case PasswordNotSet:
                // PasswordNotSet shows the default message here, while the email callbacks send a
                // password reset instead.
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_default);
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
        // UnexpectedFailure has no case, so a null user ends at the default message; hideLoading
        // runs a second time inside onError.
        if(user == null)
        {
            Toybox.getFacebookManager().setIgnoreSSO(true);
            onError(AppModelErrorCode.UnexpectedFailure, mFragment.getSafeString(R
                    .string.error_message_remote_service_command_unknown_error));
        }
        else
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "gplus_connect", "success", null, "Gs", "22", String.valueOf(user.getUserId()));
            mFragment.proceedAfterAuth();
        }
    }
}
