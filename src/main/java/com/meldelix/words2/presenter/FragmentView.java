/*
 * Lets a presenter reach its hosting activity through the view.
 */
package com.meldelix.words2.presenter;

import android.app.Activity;

/**
 * The view side of a fragment presenter; an MvpFragment is one.
 */
public interface FragmentView {

    Activity getActivity();
}
