/*
 * Hosts the avatar-picking screen. onCreate sets the layout before calling loadInitialFragment,
 * and the three overrides supply the layout, the container id and the fragment that the base
 * activity works with.
 */
package com.meldelix.wfframework.ui.settings;

import android.os.Bundle;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkFragmentManager;
import com.meldelix.wfframework.ui.base.WFBaseActivity;
import com.meldelix.wfframework.ui.base.WFBaseFragment;

/**
 * Presents the user a way to choose their avatar.
 */
public class AvatarActivity extends WFBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(getActivityLayoutId());
		
		loadInitialFragment();
	}
	
	@Override
	protected int getFragmentId() {
		return R.id.avatar_fragment_root;
	}
	
	@Override
	protected int getActivityLayoutId() {
		return R.layout.wffwk_avatar_activity;
	}
	
	@Override
	protected WFBaseFragment newFragment() {
		// The fragment comes from the framework's fragment manager singleton rather than being
		// built here, since AvatarFragment is abstract.
		return WFFrameworkFragmentManager.getInstance().newAvatarFragment();
	}
}
