/*
 * Passes Google+ login results to the fragment: success calls onGooglePlusSuccess and failure
 * calls onGooglePlusFailure.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.googleplus.GooglePlusLoginListener;

final class Words2AuthFragment$3 implements GooglePlusLoginListener {
   final Words2AuthFragment fragment;

   Words2AuthFragment$3(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess() {
      this.fragment.onGooglePlusSuccess();
   }

   @Override
   public final void onFailure() {
      this.fragment.onGooglePlusFailure();
   }
}
