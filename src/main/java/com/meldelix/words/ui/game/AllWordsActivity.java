/*
 * Activity that shows AllWordsFragment: onCreate sets the content view from getContentLayout and
 * calls setupFragment, and each call to createFragment returns a new AllWordsFragment.
 */
package com.meldelix.words.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class AllWordsActivity extends BaseActivity implements StatsView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        setupFragment();
    }

    @Override
    protected final BaseFragment createFragment() {
        return new AllWordsFragment();
    }

}
