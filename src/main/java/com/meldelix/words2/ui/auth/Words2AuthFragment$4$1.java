/*
 * Receives the result of the Google+ user check started by the token task and passes the follow-up
 * work to the UI thread. Progress is hidden first on both paths.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

final class Words2AuthFragment$4$1 implements AppModelCallback<User> {
   final Words2AuthFragment$4 outer;

   Words2AuthFragment$4$1(Words2AuthFragment$4 outer) {
      this.outer = outer;
   }

   @Override
   public final void onError(AppModelErrorCode errorCode, String message) {
      this.outer.fragment.hideProgress();
      // The follow-up is posted only while the fragment still has an activity and is added. If the
      // fragment was detached in the meantime, the result is dropped after progress is hidden.
      if(this.outer.fragment.getActivity() != null && this.outer.fragment.isAdded()) {
         this.outer.fragment.getActivity().runOnUiThread(new Words2AuthFragment$4$1$1(this, errorCode));
      }

   }

   @Override
   public final void onComplete(User user) {
      this.outer.fragment.hideProgress();
      if(this.outer.fragment.getActivity() != null && this.outer.fragment.isAdded()) {
         this.outer.fragment.getActivity().runOnUiThread(new Words2AuthFragment$4$1$2(this, user));
      }

   }
}
