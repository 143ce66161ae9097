package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Handles a login result. It resets the button text on every error, and it has its own
 * UserNotFound and IncorrectPassword branches.
 */
final class Words2AuthFragment$15
    implements AppModelCallback<User>
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$15(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onComplete(User user)
    {
        fragment.endAuthAction();
        // A null user counts as a failure. SSO is ignored from then on, and the error path runs
        // with UnexpectedFailure, which reaches the default message. The first call in onError
        // then runs a second time.
        if(user == null)
        {
            fragment.facebookManager.setIgnoreSSO(true);
            onError(AppModelErrorCode.UnexpectedFailure, fragment.getSafeString(R.string.error_message_remote_service_command_unknown_error));
            return;
        } else
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
            fragment.finishAuth(null);
            return;
        }
    }

    @Override
    public final void onError(AppModelErrorCode appmodelerrorcode, String s)
    {
        fragment.endAuthAction();
        // The button text goes back to start-playing on every error, before the specific handling.
        fragment.loginForm.setButtonText(R.string.auth_start_playing);
        switch(appmodelerrorcode)
        {
        case NoConnection:
            fragment.showConnectionError();
            return;
        case UserNotFound:
            fragment.showCreateAccountWithPasswordDialog();
            return;
        case PasswordNotSet:
            fragment.sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
            return;
        case IncorrectPassword:
            // screenId changes before tracking, so this viewed event and later ones use the
            // invalid-password screen.
            fragment.screenId = "k_sc_email_invalid_pw";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, fragment.screenId, "viewed", null, "k");
            fragment.showFieldError(R.string.auth_error_incorrect_password, Words2AuthFragment.ErrorDisplayTarget.Password);
            return;
        case UnactivatedAccount:
            fragment.showErrorMessageRes(R.string.auth_error_unactivated_account);
            return;
        default:
            fragment.showErrorMessageRes(R.string.auth_error_default);
            return;
        }
    }
}
