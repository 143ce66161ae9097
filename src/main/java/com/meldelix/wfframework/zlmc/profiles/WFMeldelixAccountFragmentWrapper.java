/*
 * Account content fragment that hands profile events to the base class first and then adds its own
 * handling. A linked account updates the current user's identity, records the account and saves
 * the user. A saved profile opens a help screen showing the terms of service.
 */
package com.meldelix.wfframework.zlmc.profiles;

import android.content.Intent;

import com.meldelix.sdk.zlmc.ui.profiles.MeldelixAccountFragment;
import com.meldelix.toybox.utils.DeviceUtils;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.common.HelpActivity;

public class WFMeldelixAccountFragmentWrapper extends MeldelixAccountFragment
{
	/**
	 * Returns null when the parent is not a WFMeldelixAccountFragment, so every caller has to
	 * check.
	 */
	protected WFMeldelixAccountFragment getAccountFragment()
	{
		return (this.getParentFragment() instanceof WFMeldelixAccountFragment) ? (WFMeldelixAccountFragment)this.getParentFragment() : null;
	}
	
	@Override
	protected final void onProfileUpdated()
	{		
		super.onProfileUpdated();
		
		ShareConfig profileFragment = this.getAccountFragment();
		// Nothing further happens unless the parent exists and has a callback.
		if(null != profileFragment)
        {
            if (null != profileFragment.getCallback())
            {
                profileFragment.getCallback();
            }
        }
	}
    
    @Override
    protected final void onAccountLinked(String uid, String zid, String name, String network)
    {
    	// With no current user, neither the identity, the account centre nor the user store is
    	// touched.
    	FacebookFriend user = AppContext.getUserManager().getCurrentUser();
		if(null != user)
		{
			// Store the information
			if(!user.getMeldelixId().equals(zid) && (name == null))
			{
				// A null name with a new Meldelix id falls back to the device default name. A blank
				// name keeps the old identity.
				user.setIdentity(zid, DeviceUtils.getDefaultUserName(this.getActivity().getApplicationContext(), false));
			}
			else if((name != null) && (name.trim().length() > 0))
			{
				user.setIdentity(zid, name);
			}

			// The account is recorded whichever identity branch ran, and the user is saved
			// afterwards.
			AppContext.getAccountCenter().setAccount(uid, zid, network);
			
			AppContext.getUserStore().saveUser(user);
		}
    }
    
    @Override
    protected final void onProfileSaved() {
    	// Requires the fragment to be attached, since getActivity() is used both to build and to
    	// start the intent.
    	Intent termsOfServiceIntent = new Intent(this.getActivity(), HelpActivity.class);
        termsOfServiceIntent.putExtra("WEBVIEW_URL", "http://company.example/legal/terms-of-service");
        this.getActivity().startActivity(termsOfServiceIntent);
    }
}
