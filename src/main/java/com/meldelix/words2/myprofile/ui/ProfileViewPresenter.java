package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;

/**
 * What the fragment asks of its presenter.
 */
public interface ProfileViewPresenter extends FragmentPresenter {

}
