/*
 * View contract the create-game presenter drives: cell presenters, banner-ad padding, and pausing
 * or resuming adapter work.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface NewCreateGameView extends FragmentView {

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void onBannerAdStarted();

    void pauseAdapterActions();
    void startAdapterActions();

}
