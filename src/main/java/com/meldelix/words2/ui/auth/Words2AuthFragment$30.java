/*
 * Handles the result of a reset-password email request and keeps the flow that started it. Both
 * paths hide the progress indicator first. On error, it picks a message based on the error code.
 * On completion, it sets the analytics screen id for the flow, counts a "viewed" event with that
 * id, and shows text specific to the flow.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ResetPasswordReason;

final class Words2AuthFragment$30 implements AppModelCallback<Void> {
   final Words2AuthFragment fragment;
   final ResetPasswordReason flow;

   Words2AuthFragment$30(Words2AuthFragment fragment, ResetPasswordReason flow) {
      this.fragment = fragment;
      this.flow = flow;
   }

   @Override
   public final void onError(AppModelErrorCode errorCode, String message) {
      this.fragment.hideProgress();
      switch(errorCode) {
      case NoConnection:
         this.fragment.showNoConnectionError();
         return;
      case UserNotFound:
         this.fragment.showErrorMessage(R.string.auth_error_user_not_found);
         return;
      // Every error code other than NoConnection and UserNotFound gets the generic send-failed
      // message.
      default:
         this.fragment.showErrorMessage(R.string.auth_error_send_reset_password_email_failed);
      }
   }

   @Override
   public final void onComplete(Void result) {
      this.fragment.hideProgress();
      switch(this.flow) {
      case ForgotPassword:
         // The screen id is stored on the fragment before the tracking call because the call reads
         // it from there. The click handlers also read it later for their "clicked_next" events.
         this.fragment.analyticsScreenId = "m_sc_email_forgot_pw";
         Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.analyticsScreenId, "viewed", null, "m");
         this.fragment.showErrorText(this.fragment.getContext().getString(R.string.auth_reset_password_forgot_password));
         return;
      case NoCustomPasswordSet:
         this.fragment.analyticsScreenId = "l_sc_email_no_pw_set";
         Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.analyticsScreenId, "viewed", null, "l");
         this.fragment.showErrorText(this.fragment.getContext().getString(R.string.auth_reset_password_no_custom_password_set));
         return;
      // Any other reason skips analytics and shows the generic verify-email text.
      default:
         this.fragment.showErrorText(this.fragment.getContext().getString(R.string.auth_reset_password_verify_email));
      }
   }
}
