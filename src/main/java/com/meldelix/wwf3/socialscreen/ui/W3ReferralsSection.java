/*
 * Builds the rows for a referrals widget in a recycler view: a top spacer and then the widget
 * presenter. The rows appear only while the W2ReferralsManager reports the sender flow and also
 * agrees that the cell should show. The stored screen name is passed to the widget on every
 * getPresenters call, whether or not the rows are added.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3ReferralsSection implements Section {
  private W2ReferralsManager referralsManager;
  private W3ReferralsWidgetPresenter widgetPresenter;
  private String fromScreen;

  @Inject
  public W3ReferralsSection(W2ReferralsManager referralsManager, W3ReferralsWidgetPresenter widgetPresenter) {
    this.referralsManager = referralsManager;
    this.widgetPresenter = widgetPresenter;
    widgetPresenter.setFromScreenName(fromScreen);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // Because of the short-circuit &&, showCellIfAppropriate is called only when isInSenderFlow
    // returns true.
    if(referralsManager.isInSenderFlow() && referralsManager.showCellIfAppropriate()) {
      presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
      presenters.add(widgetPresenter);
    }
    widgetPresenter.setFromScreenName(fromScreen);

    return presenters;
  }

  public void setFromScreen(final String fromScreen) {
    this.fromScreen = fromScreen;
  }
}
