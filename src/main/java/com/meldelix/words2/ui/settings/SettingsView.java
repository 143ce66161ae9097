/*
 * Lets a presenter give the settings screen the ordered list of row presenters it should display.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface SettingsView extends FragmentView {
  void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters);
}
