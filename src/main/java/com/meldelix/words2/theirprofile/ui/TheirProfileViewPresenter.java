/*
 * The presenter's side of the contract; the fragment reports more-button clicks through
 * onHeaderMoreClicked.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;

/**
 * What the fragment asks of its presenter.
 */
public interface TheirProfileViewPresenter extends FragmentPresenter {
    void onHeaderMoreClicked();
}
