/*
 * Presenter contract for the create-game fragment, adding nothing to FragmentPresenter.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface CreateGameViewPresenter extends FragmentPresenter {

}
