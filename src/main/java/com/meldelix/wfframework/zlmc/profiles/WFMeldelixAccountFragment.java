/*
 * Profile container whose content fragment is a WFMeldelixAccountFragmentWrapper. The typed
 * getWrapper and createWrapper helpers back both base overrides.
 */
package com.meldelix.wfframework.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;

public class WFMeldelixAccountFragment extends ShareConfig {

    @Override
	protected BaseProfileFragment getContentFragment() {
		return getWrapper();
	}
    
    @Override
	protected BaseProfileFragment createContentFragment() {
		return createWrapper();
	}

	protected WFMeldelixAccountFragmentWrapper getWrapper() {
		// Assumes the stored content fragment came from createWrapper; any other type fails the
		// cast.
		return (WFMeldelixAccountFragmentWrapper) super.getContentFragment();
	}

	protected WFMeldelixAccountFragmentWrapper createWrapper() {
		return new WFMeldelixAccountFragmentWrapper();
	}

}
