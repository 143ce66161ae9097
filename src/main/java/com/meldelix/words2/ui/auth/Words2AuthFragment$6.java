/*
 * Click handler for the email-only step. It counts a "clicked_next" event under the current screen
 * id and validates the entered email. If the email is valid and beginAuthRequest allows it, it
 * logs the user in by email with the fragment's secondary login callback.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.AuthField;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$6 implements View.OnClickListener {
   final Words2AuthFragment fragment;

   Words2AuthFragment$6(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.analyticsScreenId, "clicked_next", null);
      String email = this.fragment.getEmailText();
      if(this.fragment.validateEmail(email)) {
         if(this.fragment.beginAuthRequest()) {
            Words2Application.getInstance().getUserCenter().loginUser(email, this.fragment.secondaryLoginCallback, true);
         }
      } else {
         // An invalid email is marked on the Email field itself, and no request is started.
         this.fragment.showFieldError(R.string.auth_error_invalid_email, AuthField.Email);
      }

   }
}
