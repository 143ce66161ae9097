/*
 * Click handler that validates the email and then the password. When both pass and
 * beginAuthRequest allows it, the button changes to the logging-in label and a combined Google+
 * and account login starts, with results going to newAccountCallback.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$7 implements View.OnClickListener {
   final Words2AuthFragment fragment;

   Words2AuthFragment$7(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.analyticsScreenId, "clicked_next", null);
      String email = this.fragment.getEmailText();
      String password = this.fragment.getPasswordText();
      // The checks run in order, so only the error for the first failing field is shown. Here it
      // appears as a general message rather than on the field.
      if(!this.fragment.validateEmail(email)) {
         this.fragment.showErrorMessage(R.string.auth_error_invalid_email);
      } else if(!this.fragment.validatePassword(password)) {
         this.fragment.showErrorMessage(R.string.auth_error_invalid_password);
      } else if(this.fragment.beginAuthRequest()) {
         this.fragment.loginForm.setButtonText(R.string.auth_logging_in);
         Words2Application.getInstance().getUserCenter().loginGooglePlusAndGWFUser(email, password, this.fragment.newAccountCallback);
      }

   }
}
