/*
 * Profile container whose content fragment is a WFProfileFragmentWrapper, created and fetched
 * through typed helpers.
 */
package com.meldelix.wfframework.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;

public class WFProfileFragment extends ShareConfig {

	@Override
	protected BaseProfileFragment getContentFragment() {
		return getWrapper();
	}

	@Override
	protected BaseProfileFragment createContentFragment() {
		return createWrapper();
	}

	protected WFProfileFragmentWrapper getWrapper() {
		// The cast holds only if the content fragment was created by createWrapper.
		return (WFProfileFragmentWrapper) super.getContentFragment();
	}

	protected WFProfileFragmentWrapper createWrapper() {
		return new WFProfileFragmentWrapper();
	}
    
}
