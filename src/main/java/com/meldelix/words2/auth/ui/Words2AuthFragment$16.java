package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R$string;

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
        Words2AuthFragment.access$12300(fragment);
        // A null user is turned into an UnexpectedFailure error after SSO is disabled. The default
        // branch then shows the generic message, and the first call in onError runs a second time.
        if(user == null)
        {
            fragment.facebookManager.setIgnoreSSO(true);
            onError(AppModelErrorCode.UnexpectedFailure, fragment.getSafeString(R$string.error_message_remote_service_command_unknown_error));
            return;
        } else
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
            Words2AuthFragment.access$13100(fragment);
            return;
        }
    }

    @Override
    public final void onError(AppModelErrorCode appmodelerrorcode, String s)
    {
        Words2AuthFragment.access$12300(fragment);
        switch(appmodelerrorcode)
        {
        case NoConnection:
            Words2AuthFragment.access$12400(fragment);
            return;
        case UserNotFound:
            Words2AuthFragment.access$13600(fragment);
            return;
        case PasswordNotSet:
            Words2AuthFragment.access$11300(fragment, Words2AuthFragment$ResetPasswordReason.NoCustomPasswordSet);
            return;
        case IncorrectPassword:
            // Incorrect password passes false here instead of showing a message.
            Words2AuthFragment.access$11500(fragment, false);
            return;
        case UnactivatedAccount:
            Words2AuthFragment.access$11000(fragment, R$string.auth_error_unactivated_account);
            return;
        default:
            Words2AuthFragment.access$11000(fragment, R$string.auth_error_default);
            return;
        }
    }
}
