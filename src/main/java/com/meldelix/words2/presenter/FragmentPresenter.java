/*
 * The contract between a fragment and its presenter; any code that uses getActivity() must check
 * for null first, because the view may already be gone.
 */
package com.meldelix.words2.presenter;

import android.app.Activity;

/**
 * The presenter of an MvpFragment, which passes it the fragment's lifecycle: start, resume and
 * pause, entering and leaving the fragment, and its destruction.
 */
public interface FragmentPresenter {

    void onStart();

    void onResume();

    void onEnterFragment();

    void onPause();

    void onLeaveFragment();

    void onDestroy();

    /**
     * @return the activity of the presenter's view, or null once the view is gone
     */
    Activity getActivity();
}
