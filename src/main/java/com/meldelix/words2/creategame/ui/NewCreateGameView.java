/*
 * View contract the create-game presenter calls: it hands over the row presenters for the list,
 * toggles the header, starts or cancels the help animation and is told when the banner ad starts.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * The create game screen as its presenter drives it: a list of rows, a header and a help animation.
 */
public interface NewCreateGameView extends FragmentView {

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void setHeaderVisibility(boolean isShowing);

    void cancelHelpAnimation();

    void onBannerAdStarted();

    void animateHelpIn();
}
