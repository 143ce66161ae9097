/*
 * Login callback that hides progress and then, while the fragment is still attached to an
 * activity, posts the failure or success follow-up to the UI thread.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

final class Words2AuthFragment$9 implements AppModelCallback<User> {
   final Words2AuthFragment fragment;

   Words2AuthFragment$9(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onError(AppModelErrorCode errorCode, String message) {
      this.fragment.hideProgress();
      // If the fragment has been detached, nothing happens beyond hiding progress, so neither the
      // Google+ logout nor onLoginComplete runs.
      if(this.fragment.getActivity() != null && this.fragment.isAdded()) {
         this.fragment.getActivity().runOnUiThread(new Words2AuthFragment$9$1(this));
      }

   }

   @Override
   public final void onComplete(User user) {
      this.fragment.hideProgress();
      if(this.fragment.getActivity() != null && this.fragment.isAdded()) {
         this.fragment.getActivity().runOnUiThread(new Words2AuthFragment$9$2(this));
      }

   }
}
