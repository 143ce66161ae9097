/*
 * Hosts one fragment from newFragment. onCreate sets the web activity layout before
 * loadInitialFragment because the fragment is added to web_fragment_root inside that layout, and a
 * fragment already in that view is kept rather than replaced.
 */
package com.meldelix.wfframework.ui.base;

import android.os.Bundle;

import com.meldelix.wfframework.R;

/**
 * Generic web activity whose content is the fragment returned by newFragment.
 **/
public abstract class BaseWebActivity extends WFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected int getFragmentId() {
        return R.id.web_fragment_root;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.wffwk_web_activity;
    }

    @Override
    protected abstract WFBaseFragment newFragment();
}
