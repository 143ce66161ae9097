/*
 * Listener for the Google+ login started by the connect button in onClick. Success starts
 * SettingsFragment$26, which fetches a token in the background. Failure logs an error event and,
 * only while the fragment has an activity and is added, posts SettingsFragment$30 to the UI thread
 * to restore the button and show an error toast.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.toybox.googleplus.GooglePlusLoginListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class SettingsFragment$23 implements GooglePlusLoginListener {
	final SettingsFragment fragment;
	
	SettingsFragment$23(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess() {
		new SettingsFragment$26(fragment).execute();
	}

	@Override
	public final void onFailure() {
        Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "other", null, "settings");

        if (fragment.getActivity() != null && fragment.isAdded()) {
        	fragment.getActivity().runOnUiThread(new SettingsFragment$30(fragment));
        }		
	}
}
