package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Handles a login result like the previous callback, but without resetting the button text.
 * UserNotFound and IncorrectPassword take different paths here.
 */
final class Words2AuthFragment$16
    implements AppModelCallback<User>
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$16(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onComplete(User user)
    {
        fragment.endAuthAction();
        // A null user is turned into an UnexpectedFailure error after SSO is disabled. The default
        // branch then shows the generic message, and the first call in onError runs a second time.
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
        switch(appmodelerrorcode)
        {
        case NoConnection:
            fragment.showConnectionError();
            return;
        case UserNotFound:
            fragment.showCreateAccountDialog();
            return;
        case PasswordNotSet:
            fragment.sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
            return;
        case IncorrectPassword:
            // Incorrect password passes false here instead of showing a message.
            fragment.showPasswordScreen(false);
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
