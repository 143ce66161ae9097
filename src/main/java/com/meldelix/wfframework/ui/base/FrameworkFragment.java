/*
 * handleBackPressed is what BaseActivity calls and it forwards to onBackPressed, so subclasses
 * override onBackPressed; WebFragment uses it to step back through page history first.
 */
package com.meldelix.wfframework.ui.base;

import android.support.v4.app.Fragment;

/**
 * Root of the framework's fragments: the type a FragmentHostActivity hosts in its container.
 */
public abstract class FrameworkFragment extends Fragment {

    /**
     * Gives the fragment the first chance at a back press.
     *
     * @return true if the press was consumed here; false lets the host act on it
     */
    public boolean handleBackPressed() {
        return onBackPressed();
    }

    /**
     * Override to consume a back press; false by default.
     */
    public boolean onBackPressed() {
        return false;
    }
}
