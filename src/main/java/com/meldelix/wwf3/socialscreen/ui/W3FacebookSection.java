/*
 * Builds the row presenters for a Facebook sign-in block in a recycler view, shown only while the
 * Facebook session is not valid. getPresenters reads the session state on each call, so the block
 * drops out on the next rebuild after sign-in. setFromScreen only stores a screen name, which
 * reaches the auth presenter when the rows are built.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3FacebookSection implements Section {
  private FacebookManager facebookManager;
  private FacebookAuthPresenter facebookAuthPresenter;
  private String fromScreen;

  @Inject
  public W3FacebookSection(FacebookManager facebookManager, FacebookAuthPresenter facebookAuthPresenter) {
    this.facebookManager = facebookManager;
    this.facebookAuthPresenter = facebookAuthPresenter;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    if(!facebookManager.isSessionValid()) {
      W3TextHeaderPresenter headerPresenter = new W3TextHeaderPresenter(R.string.friends_item_find_out_who_is_playing);
      // Upper-cases the header text in place, using the default locale that String.toUpperCase()
      // applies.
      headerPresenter.setTitle(headerPresenter.getTitle().toUpperCase());
      // Rows come out in this order: top spacer, header, auth row, bottom spacer; with a valid
      // session the list is empty.
      presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
      presenters.add(headerPresenter);
      presenters.add(facebookAuthPresenter);
      presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false, true));
      // The screen name is passed only on this branch and only at build time, so setFromScreen
      // must be called before getPresenters for the auth presenter to see it.
      facebookAuthPresenter.setFromScreen(fromScreen);
    }
    return presenters;
  }

  public void setFromScreen(final String fromScreen) {
    this.fromScreen = fromScreen;
  }
}
