/*
 * Callback a Discover header uses to report a refresh tap.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public interface DiscoverHeaderPresenter$Interactor {

  public void onDiscoverRefreshClicked();
}
