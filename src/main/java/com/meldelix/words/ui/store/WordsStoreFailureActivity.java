/*
 * Hosts the store-failure screen: onCreate sets the base layout and then calls setUpFragment, and
 * createFragment returns a new WordsStoreFailureFragment.
 */
package com.meldelix.words.ui.store;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;

public class WordsStoreFailureActivity extends BaseActivity implements StoreFailureHost {

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(getContentLayoutId());
        setUpFragment();
    }

    @Override
    protected final BaseFragment createFragment() {
        return new WordsStoreFailureFragment();
    }
}
