/*
 * UI-thread follow-up to a failed login. It logs out of Google+, clears the flag for showing the
 * secondary Google+ screen, returns to start, and then shows the default error.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$9$1 implements Runnable {
   final Words2AuthFragment$9 outer;

   Words2AuthFragment$9$1(Words2AuthFragment$9 outer) {
      this.outer = outer;
   }

   @Override
   public final void run() {
      GooglePlusManager.getInstance().logout();
      this.outer.fragment.showGooglePlusSecondary = false;
      this.outer.fragment.returnToStart();
      this.outer.fragment.showErrorMessage(R.string.auth_error_default);
   }
}
