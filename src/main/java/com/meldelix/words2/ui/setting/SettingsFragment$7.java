/*
 * Posted to the scroll view from onResume so that it runs after layout. It scrolls to the privacy
 * header for item 1 or the challenges header for item 2, then clears pendingScrollItem.
 */
package com.meldelix.words2.ui.setting;

final class SettingsFragment$7 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$7(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        if (fragment.pendingScrollItem == 1) {
            fragment.settingsScrollView.scrollTo(0,  fragment.privacyHeader.getTop());
        } else if (fragment.pendingScrollItem == 2) {
            fragment.settingsScrollView.scrollTo(0, fragment.challengesHeader.getTop());
        }
        fragment.pendingScrollItem = 0; // reset the pending scroll
	}
}
