package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

/**
 * Reports the outcome of sending the reset-password email. resetReason chooses the screen that is
 * tracked and the message that is shown.
 */
final class Words2AuthFragment$19
    implements AppModelCallback<Void>
{

    final Words2AuthFragment fragment;
    final Words2AuthFragment.ResetPasswordReason resetReason;

    @Override
    public final void onComplete(Void void1)
    {
        fragment.endAuthAction();
        switch(resetReason)
        {
        case ForgotPassword:
            // screenId is set before tracking, so the viewed event carries the new screen.
            fragment.screenId = "m_sc_email_forgot_pw";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, fragment.screenId, "viewed", null, "m");
            // getContext is used without a null check, so the fragment must still be attached when
            // this runs.
            fragment.showErrorMessage(fragment.getContext().getString(R.string.auth_reset_password_forgot_password));
            return;
        case NoCustomPasswordSet:
            fragment.screenId = "l_sc_email_no_pw_set";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, fragment.screenId, "viewed", null, "l");
            fragment.showErrorMessage(fragment.getContext().getString(R.string.auth_reset_password_no_custom_password_set));
            return;
        // Any other reason shows only the verify-email message, without changing screenId or
        // tracking anything.
        default:
            fragment.showErrorMessage(fragment.getContext().getString(R.string.auth_reset_password_verify_email));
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
        // A missing user gets its own message. Every other code except NoConnection reports that
        // the send failed.
        case UserNotFound:
            fragment.showErrorMessageRes(R.string.auth_error_user_not_found);
            return;
        default:
            fragment.showErrorMessageRes(R.string.auth_error_send_reset_password_email_failed);
            return;
        }
    }

    Words2AuthFragment$19(Words2AuthFragment words2authfragment, Words2AuthFragment.ResetPasswordReason resetpasswordreason)
    {
        fragment = words2authfragment;
        resetReason = resetpasswordreason;
    }
}
