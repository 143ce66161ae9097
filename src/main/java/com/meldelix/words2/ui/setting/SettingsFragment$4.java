/*
 * Click listener for the app-tracking toggle's row. When a fragment listener is set and the device
 * is connected, it logs the learn-more click and asks the listener to show the privacy
 * information. Otherwise the click does nothing.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class SettingsFragment$4 implements View.OnClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$4(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (fragment.listener != null && Words2Application.getInstance().getConnectivityManager().isConnected()) {
            Words2ZTrackHelper.getInstance().countAppTracking("clicked_learn_more", null);
            fragment.listener.onAppTrackingPrivacyClicked();
        }		
	}
}
