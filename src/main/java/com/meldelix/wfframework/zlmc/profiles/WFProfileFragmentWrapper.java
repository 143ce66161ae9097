/*
 * Profile content fragment that, after the base update handling, checks its WFProfileFragment
 * parent and that parent's callback. It also replaces openSettings with an empty override.
 */
package com.meldelix.wfframework.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.ProfileFragment;

public class WFProfileFragmentWrapper extends ProfileFragment {
	
	/**
	 * Yields null unless the parent fragment is a WFProfileFragment.
	 */
	protected WFProfileFragment getProfileFragment() {
		return (this.getParentFragment() instanceof WFProfileFragment) ? (WFProfileFragment)this.getParentFragment() : null;
	}
	
	@Override
	protected void onProfileUpdated() {
		super.onProfileUpdated();
		
		ShareConfig profileFragment = this.getProfileFragment();
		if(null != profileFragment)
        {
            if (null != profileFragment.getCallback())
            {
                profileFragment.getCallback();
            }
        }
	}
    
    @Override
    public void openSettings()
    {
        // Does nothing
    }
}
