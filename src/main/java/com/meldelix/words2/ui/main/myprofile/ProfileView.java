/*
 * The view side of the profile screen: it is told when a banner ad has started and is given the
 * list of row presenters to show.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface ProfileView extends FragmentView
{
  void onBannerAdStarted();

  void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);
}
