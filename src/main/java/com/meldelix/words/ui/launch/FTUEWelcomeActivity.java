/*
 * Hosts the first-run welcome fragment that AppStateProvider creates, logs tracker events by FTUE
 * version when the screen is shown or backed out of, and implements the FragmentStack finish
 * callbacks. Each callback sets its own result code (1001 to 1005) and closes the activity; only
 * finishWithFriendName adds an extra, the typed name under "FriendName".
 */
package com.meldelix.words.ui.launch;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;
import com.meldelix.words.config.WordsConfig;

public class FTUEWelcomeActivity extends BaseActivity implements FragmentStack
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getContentLayout());
		setupFragment();
	}

	@Override
	protected final BaseFragment createFragment()
	{
		// The provider is initialised before it is asked for the fragment, so the fragment is
		// never created from an uninitialised provider.
		AppStateProvider.ensureInitialized();
		return AppStateProvider.createFtueWelcomeFragment();
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Versions other than 3, 4 and 5 log no view event.
		switch (WordsConfig.getFtueVersion())
		{
		case 3:
			if (ToyboxServices.getFacebookManager().isSessionValid())
			{
				ToyboxServices.getTracker().logEvent("flows", "ftue_interstitial", "fb_connect", "view", null, "1", null);
			}
			else
			{
				ToyboxServices.getTracker().logEvent("flows", "ftue_interstitial", "gwf", "view", null, "1", null);
			}
			break;
		case 4:
		case 5:
			ToyboxServices.getTracker().logEvent("flows", "make_friends_interstitial", null, "view", null, "1", null);
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Unlike onResume, this covers every version above 3, including any beyond 5.
		if (WordsConfig.getFtueVersion() > 3)
		{
			ToyboxServices.getTracker().logEvent("flows", "make_friends_interstitial", null, "back", null, "1", null);
		}
		super.onBackPressed();
	}

	 /**
	    * Finish with friend name.
	    *
	    * @param friendName the friend name
	    */
	 @Override
	 public final void finishWithFriendName(String friendName)
	 {
	     Intent i = new Intent();
	     i.putExtra("FriendName", friendName);
	     setResult(1003, i);
	     finish();
	 }

	 @Override
	 public final void finishPlayFacebookFriend()
	 {
		 setResult(1004, new Intent());
		 finish();
	 }

	 @Override
	 public final void finishMakeFriend()
	 {
		 setResult(1005, new Intent());
		 finish();
	 }

	 @Override
	 public final void finishLetsGo()
	 {
		 setResult(1001, new Intent());
		 finish();
	 }

	 @Override
	 public final void finishHeaderMenu()
	 {
		 setResult(1002, new Intent());
		 finish();
	 }
}
