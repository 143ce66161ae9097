/*
 * Click handler for the email-and-password login form. It counts the click, validates the email
 * before the password, and marks the first invalid one on its own field. If both are valid and
 * beginAuthRequest allows it, it logs in through the user center and reports to
 * userLookupCallback.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.AuthField;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$8 implements View.OnClickListener {
   final Words2AuthFragment fragment;

   Words2AuthFragment$8(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.analyticsScreenId, "clicked_next", null);
      String email = this.fragment.getEmailText();
      String password = this.fragment.getPasswordText();
      if(!this.fragment.validateEmail(email)) {
         this.fragment.showFieldError(R.string.auth_error_invalid_email, AuthField.Email);
      } else if(!this.fragment.validatePassword(password)) {
         this.fragment.showFieldError(R.string.auth_error_invalid_password, AuthField.Password);
      } else if(this.fragment.beginAuthRequest()) {
         // The button text changes only after a request has actually begun, so a refused begin
         // leaves the form as it was.
         this.fragment.loginForm.setButtonText(R.string.auth_logging_in);
         Words2Application.getInstance().getUserCenter().loginUser(email, password, this.fragment.userLookupCallback, true);
      }

   }
}
