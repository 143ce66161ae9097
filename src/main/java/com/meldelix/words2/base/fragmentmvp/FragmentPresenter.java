/*
 * Lifecycle contract that a fragment drives on its presenter: enter and leave as visibility
 * changes, and destroy at the end.
 */
package com.meldelix.words2.base.fragmentmvp;

import android.app.Activity;

/**
 * The presenter of an MvpFragment: the fragment tells it when it becomes visible, when it is
 * hidden and when it is destroyed.
 */
public interface FragmentPresenter {

    void onEnterFragment();

    void onLeaveFragment();

    /**
     * Called once, after the last leave; the presenter should drop its view here.
     */
    void onDestroy();

    /**
     * @return the activity of the presenter's view, or null once the view is gone
     */
    Activity getActivity();
}
