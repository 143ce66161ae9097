package com.meldelix.wfframework.ui.base;

import com.meldelix.toybox.ui.TitleBar;

/**
 * A BaseActivity whose whole content is the hosted fragment; the fragment sets the title through
 * getTitleBar (a host that implements TitleBarHost).
 */
public abstract class FragmentHostActivity extends BaseActivity {

    private TitleBar titleBar;

    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
        return titleBar;
    }
}
