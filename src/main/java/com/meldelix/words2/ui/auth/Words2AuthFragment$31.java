/*
 * Callback for a recent-from-device-id lookup. It hides progress and passes a non-null result to
 * handleRecentDevice. An error or a null result sends the fragment back to the start screen.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;

final class Words2AuthFragment$31 implements AppModelCallback<RecentFromDeviceId> {
   final Words2AuthFragment fragment;
   final boolean silent;

   Words2AuthFragment$31(Words2AuthFragment fragment, boolean silent) {
      this.fragment = fragment;
      this.silent = silent;
   }

   @Override
   public final void onError(AppModelErrorCode errorCode, String message) {
      this.fragment.hideProgress();
      this.fragment.returnToStart();
   }

   @Override
   public final void onComplete(RecentFromDeviceId recent) {
      this.fragment.hideProgress();
      if(recent == null) {
         // A null result is treated as UserNotFound and routed through onError, so progress is
         // hidden a second time before the return to start.
         this.onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
      } else {
         this.fragment.handleRecentDevice(recent);
      }
   }
}
