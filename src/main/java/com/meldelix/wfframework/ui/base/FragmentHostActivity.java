package com.meldelix.wfframework.ui.base;

/**
 * A BaseActivity whose whole content is the hosted fragment.
 */
public abstract class FragmentHostActivity extends BaseActivity {
}
