package com.meldelix.wfframework.ui.common;

import android.os.Bundle;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

/**
 * Tablet help host. The help ends it by calling onClose: its fragment, or a tap outside its page.
 */
public class HelpTabletActivity extends BaseActivity implements HelpCloseListener {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        showFragment();
    }

    @Override
    protected final int getContainerId() {
        return ViewIds.fragment_container;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.help_tablet_activity;
    }
    
    /**
     * Launch bounds from the intent go to the fragment under the same key. If the extra is absent,
     * the fragment receives null and skips positioning.
     */
    @Override
    protected final BaseFragment createFragment() {
        //Pass the launch bounds to the fragment:
        int[] bounds = this.getIntent().getIntArrayExtra(LaunchExtra.LaunchViewDimensions.name());
        Bundle b = new Bundle();
        b.putIntArray(LaunchExtra.LaunchViewDimensions.name(), bounds);
        
        //Setup the fragment
        BaseFragment fragment = FragmentFactory.getInstance().createHelpTabletFragment();
        fragment.setArguments(b);
        
        return fragment;
    }

    @Override
    public final void onClose() {
        finish();
    }
}
