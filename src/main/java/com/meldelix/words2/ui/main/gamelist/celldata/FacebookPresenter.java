/*
 * Facebook cell in the game list. The interactor is injected and attached in the constructor, and
 * the subtitle switches between connecting and log-in text through setConnecting and setDefault. A
 * tap is forwarded to the interactor when one is set.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookPresenter extends DefaultPresenter<FacebookPresenter.Interactor>{

  /**
   * Told when the player taps the Facebook cell.
   */
  public interface Interactor {
    void onFacebookCellClicked();
  }

  @Inject
  public FacebookPresenter(FacebookPresenter.Interactor interactor) {
    super();
    setInteractor(interactor);
    title = context.getString(R.string.gamelist_friends_button_facebook);
    subtitle = context.getString(R.string.gameslist_facebook_subtext);
    iconResource = R.drawable.gameslist_icon_facebook;
  }

  /**
   * Only the subtitle changes; nothing here redraws the cell.
   */
  public void setConnecting() {
    subtitle = context.getString(R.string.gamelist_friends_button_connecting);
  }

  public void setDefault() {
    subtitle = context.getString(R.string.gamelist_friends_button_log_in);
  }

  @Override
  public void onCellClicked() {
    FacebookPresenter.Interactor interactor = getInteractor();
    if (interactor != null) {
      interactor.onFacebookCellClicked();
    }
  }
}
