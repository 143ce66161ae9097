/*
 * Adds a lazily built TitleBar and makes showFragment set the host layout as content before
 * attaching the fragment.
 */
package com.meldelix.wfframework.ui.base;

import com.meldelix.toybox.ui.TitleBar;

/**
 * A BaseActivity whose whole content is the hosted fragment; the fragment sets the title through
 * getTitleBar (a host that implements TitleBarHost).
 */
public abstract class FragmentHostActivity extends BaseActivity {

    private TitleBar titleBar;

    public TitleBar getTitleBar() {
        // Built on the first call and then reused, so every caller gets the same TitleBar; it is
        // not put into the layout here.
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }

    /**
     * Makes the host layout the content view and puts the fragment in its container.
     */
    protected void loadFragment() {
        setContentView(getLayoutId());
        attachFragment();
    }

    /**
     * Shows the fragment as the whole content.
     */
    @Override
    protected void showFragment() {
        loadFragment();
    }
}
