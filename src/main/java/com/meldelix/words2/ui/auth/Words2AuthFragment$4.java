/*
 * Fetches a Google+ token on a background thread, then uses it on the main thread to check the
 * Google+ user with the user center. The background step returns null if the fragment is detached
 * or Google+ is not connected; the not-connected case is also reported through caughtException. A
 * null token ends the flow with nothing shown.
 */
package com.meldelix.words2.ui.auth;

import android.os.AsyncTask;

import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.words2.Words2Application;

final class Words2AuthFragment$4 extends AsyncTask<Void, Void, String> {
   final Words2AuthFragment fragment;

   Words2AuthFragment$4(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   protected final String doInBackground(Void... params) {
      Thread.currentThread().setName("Words2AuthFragment_HANDLE_G+_SIGN_IN_SUCCESS");
      String token = null;
      if(this.fragment.getActivity() != null && this.fragment.isAdded()) {
         if(!GooglePlusManager.getInstance().isGooglePlusConnected()) {
            Words2Application.getInstance().caughtException(new IllegalStateException("GOOGLE_PLUS_NOT_CONNECTED_SIGN_IN"));
         } else {
            token = GooglePlusManager.getInstance().fetchGooglePlusToken(this.fragment.getContext(), this.fragment.getActivity());
         }
      }

      return token;
   }

   @Override
   protected final void onPostExecute(String token) {
      if(token != null) {
         // The flag is set before beginAuthRequest, so it stays set even when no request starts.
         // The user check runs only when beginAuthRequest returns true.
         this.fragment.showGooglePlusSecondary = true;
         if(this.fragment.beginAuthRequest()) {
            Words2Application.getInstance().getUserCenter().checkGooglePlusUser(token, new Words2AuthFragment$4$1(this));
         }
      }

   }
}
