/*
 * Hosts the user-blocking screen. onCreate sets up the window, sets the content layout and then
 * attaches the fragment that createFragment supplies, here a WFFrameworkBlockUsersFragment.
 */
package com.meldelix.wfframework.ui.block;

import android.os.Bundle;

import com.meldelix.toybox.ui.TitleBarHost;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;
import com.meldelix.wfframework.ui.base.FrameworkFragment;

public class WFFrameworkBlockUsersActivity extends FragmentHostActivity
    implements TitleBarHost
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		initWindow();
		
		setContentView(getContentLayout());
		
		attachFragment();
	}

	@Override
	protected FrameworkFragment createFragment() {
		// A new fragment instance is returned on each call.
		return new WFFrameworkBlockUsersFragment();
	}
}
