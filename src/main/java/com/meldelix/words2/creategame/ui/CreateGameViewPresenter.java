package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentPresenter;

/**
 * Presenter of the create game screen.
 */
public interface CreateGameViewPresenter extends FragmentPresenter {

    /**
     * @return whether the screen shows its help on entry.
     */
    boolean getShowHelp();

    /**
     * Records that the user has seen the help.
     */
    void setHelpViewed();
}
