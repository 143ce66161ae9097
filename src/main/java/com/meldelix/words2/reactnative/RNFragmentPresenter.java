/*
 * Presenter bound to exactly one RNFragment view. Dagger passes that view to the injected
 * constructor, which hands it on to BaseFragmentPresenter.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;

import javax.inject.Inject;

/**
 * Presenter of a plain React Native fragment. The screen is drawn by JS, so it only tracks the
 * fragment's visibility.
 */
public class RNFragmentPresenter extends BaseFragmentPresenter<RNFragment> {

    @Inject
    public RNFragmentPresenter(RNFragment view) {
        super(view);
    }
}
