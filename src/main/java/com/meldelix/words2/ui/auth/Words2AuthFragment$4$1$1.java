/*
 * Runs on the UI thread after a failed Google+ user check. UserNotFound returns to the start
 * screen; any other error code shows the welcome screen with false.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class Words2AuthFragment$4$1$1 implements Runnable {
   final Words2AuthFragment$4$1 outer;
   final AppModelErrorCode errorCode;

   Words2AuthFragment$4$1$1(Words2AuthFragment$4$1 outer, AppModelErrorCode errorCode) {
      this.outer = outer;
      this.errorCode = errorCode;
   }

   @Override
   public final void run() {
      if(this.errorCode != AppModelErrorCode.UserNotFound) {
         this.outer.outer.fragment.showWelcome(false);
      } else {
         this.outer.outer.fragment.returnToStart();
      }
   }
}
