/*
 * Connectivity listener that dims the network-dependent settings while offline and restores them
 * when the connection returns. onDisconnected disables the block list, the Facebook, Google+ and
 * logout buttons and the persona button, and removes the learn-more text from the app-tracking
 * toggle. onConnected reverses each of these steps. Both methods do nothing while the fragment is
 * not added, because the resource lookups need an attached context. Each view is null-checked
 * before use. onCreateView registers this listener and onDestroy removes it.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.utils.UIUtils;

final class SettingsFragment$5 implements Words2ConnectivityManager.ConnectionChangedListener {
	final SettingsFragment fragment;
	
	SettingsFragment$5(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDisconnected() {
        if (fragment.isAdded()) {
            if (fragment.blockListEntry != null) {
                // The block list entry is dimmed by greying its text color, while the buttons
                // below are dimmed with half alpha.
                fragment.blockListEntry.setTextColor(fragment.getContext().getResources().getColor(R.color.light_grey_full_opacity));
                fragment.blockListEntry.setEnabled(false);
            }
            if (fragment.facebookButton != null) {
                fragment.facebookButton.setEnabled(false);
                // Alpha 0.5 shows the button as disabled, and onConnected sets it back to 1.0. The
                // enabled flag is what actually blocks clicks.
                UIUtils.setViewAlpha(fragment.facebookButton, 0.5f);
            }
            if (fragment.googleConnectButton != null) {
                fragment.googleConnectButton.setEnabled(false);
                UIUtils.setViewAlpha(fragment.googleConnectButton, 0.5f);
            }
            if (fragment.logoutButton != null) {
                fragment.logoutButton.setEnabled(false);
                UIUtils.setViewAlpha(fragment.logoutButton, 0.5f);
            }
            if (fragment.trackAppsToggle != null) {
                // The learn-more link leads to privacy information that SettingsFragment$4 only
                // opens while connected, so it is removed while offline.
                fragment.trackAppsToggle.removeAppendedSubText(R.string.learn_more);
            }
            if (fragment.personaSettingsButtonLayout != null) {
                fragment.personaSettingsButtonLayout.setEnabled(false);
                // The persona layout is the view that gets disabled, but the alpha change is
                // applied to its two text views.
                UIUtils.setViewAlpha(fragment.personaActiveText, 0.5f);
                UIUtils.setViewAlpha(fragment.personaSettingsText, 0.5f);
            }
        }		
	}

	@Override
	public final void onConnected() {
        if (fragment.isAdded()) {
            if (fragment.blockListEntry != null) {
                // Black text with enabled true undoes the grey, disabled state that onDisconnected
                // set.
                fragment.blockListEntry.setTextColor(fragment.getContext().getResources().getColor(R.color.black));
                fragment.blockListEntry.setEnabled(true);
            }
            if (fragment.facebookButton != null) {
                fragment.facebookButton.setEnabled(true);
                UIUtils.setViewAlpha(fragment.facebookButton, 1.0f);
            }
            if (fragment.googleConnectButton != null) {
                fragment.googleConnectButton.setEnabled(true);
                UIUtils.setViewAlpha(fragment.googleConnectButton, 1.0f);
            }
            if (fragment.logoutButton != null) {
                fragment.logoutButton.setEnabled(true);
                UIUtils.setViewAlpha(fragment.logoutButton, 1.0f);
            }
            if (fragment.trackAppsToggle != null) {
                // Appends the learn-more sub-text again with the same resource, color and size
                // arguments that onCreateView uses, so the toggle looks as it did when the screen
                // was built.
                fragment.trackAppsToggle.appendColoredSubText(R.string.learn_more, R.color.app_tracking_subtitle,
                        12);
            }
            if (fragment.personaSettingsButtonLayout != null) {
                // Enables the persona layout again and restores full alpha on both of its text
                // views.
                fragment.personaSettingsButtonLayout.setEnabled(true);
                UIUtils.setViewAlpha(fragment.personaActiveText, 1.0f);
                UIUtils.setViewAlpha(fragment.personaSettingsText, 1.0f);
            }
        }		
	}
}
