package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Handles the result of creating an email account. Both outcomes make the same first call before
 * anything else.
 */
final class Words2AuthFragment$10
    implements AppModelCallback<User>
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$10(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onComplete(User user)
    {
        fragment.endAuthAction();
        // getUserId is called without a null check, so a null user here would throw.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
        // When dialogPending is set, a second guest_connect success event is counted with the same
        // user id.
        if(fragment.dialogPending)
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, "Us", "22", String.valueOf(user.getUserId()));
        fragment.installTracker.trackCreateAccountEmail();
        fragment.finishAuth(null);
    }

    @Override
    public final void onError(AppModelErrorCode appmodelerrorcode, String s)
    {
        fragment.endAuthAction();
        if(fragment.dialogPending)
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, "Uf");
        // Codes not listed here, including UnexpectedFailure, show the generic registration-failed
        // message.
        switch(appmodelerrorcode)
        {
        case NoConnection:
            fragment.showConnectionError();
            return;
        case UserEmailAlreadyExists:
            // An email clash is shown against the email field rather than as a plain message.
            fragment.showFieldError(R.string.auth_error_email_taken, Words2AuthFragment.ErrorDisplayTarget.Email);
            return;
        case UsernameAlreadyExists:
            fragment.showErrorMessageRes(R.string.auth_error_username_taken);
            return;
        case PasswordNotSet:
            fragment.sendPasswordReset(Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet);
            return;
        default:
            fragment.showErrorMessageRes(R.string.auth_error_register_failed);
            return;
        }
    }
}
