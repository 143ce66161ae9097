/*
 * Background step of the Google+ connect flow. doInBackground fetches a Google+ token off the main
 * thread. onPostExecute runs on the UI thread, asks the user center for the game user linked to
 * the signed-in Google person and hands the token to SettingsFragment$27, which decides whether to
 * attach the account.
 */
package com.meldelix.words2.ui.setting;

import android.os.AsyncTask;
import com.google.android.gms.plus.model.people.Person;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.words2.Words2Application;

final class SettingsFragment$26 extends AsyncTask<Void, Void, String> {
	final SettingsFragment fragment;
	
	SettingsFragment$26(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final String doInBackground(Void... params) {
        // Gives the worker thread a recognisable name, so it can be told apart in thread listings.
        Thread.currentThread().setName("SettingsFragment_HANDLE_G+_SIGN_IN");
        return GooglePlusManager.getInstance().fetchGooglePlusToken(fragment.getContext(), fragment.getActivity());		
	}

	@Override
	protected final void onPostExecute(String token) {
        // If the token is null, the flow ends here and no further callback is made.
        if (token != null) {
            final Person googlePerson = Toybox.getGooglePlusManager().getCurrentPerson();
            // If there is no current Google person, the lookup uses "-1" as the id instead of
            // throwing.
            final String serverId = googlePerson == null ? "-1" : googlePerson.getId();

            Words2Application.getInstance().getUserCenter().getGoogleUser(serverId,
                    new SettingsFragment$27(fragment, token));
        }		
	}
}
