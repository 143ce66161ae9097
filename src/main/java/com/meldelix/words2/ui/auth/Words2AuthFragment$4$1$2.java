/*
 * Runs on the UI thread after a successful Google+ user check. It records an auth-completion event
 * that carries the user's id, then lets the fragment continue past authentication.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2AuthFragment$4$1$2 implements Runnable {
   final Words2AuthFragment$4$1 outer;
   final User user;

   Words2AuthFragment$4$1$2(Words2AuthFragment$4$1 outer, User user) {
      this.outer = outer;
      this.user = user;
   }

   @Override
   public final void run() {
      // user must be non-null here because its id is read and turned into text for the tracking
      // call.
      Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "gplus_connect", "success", null, "Gs", "22", String.valueOf(this.user.getUserId()));
      this.outer.outer.fragment.proceedAfterAuth();
   }
}
