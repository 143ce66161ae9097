/*
 * Supplies the referrals widget rows, a header followed by the widget itself, to a recycler view
 * section, but only when the referrals manager says the cell should show. Each call to
 * getPresenters refreshes the header title from the manager first.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReferralsSection implements Section {
  private List<RecyclerViewPresenter> presenters;
  private final W2ReferralsManager referralsManager;
  private ReferralsWidgetHeaderPresenter headerPresenter;

  @Inject
  public ReferralsSection(W2ReferralsManager referralsManager, ReferralsWidgetHeaderPresenter headerPresenter, ReferralsWidgetPresenter presenter) {
    this.referralsManager = referralsManager;
    presenters = new ArrayList<>();
    presenters.add(headerPresenter);
    presenters.add(presenter);
    // The header is also kept on its own so getPresenters can update its title; the offline
    // overlay flag is set once here and this class never resets it.
    this.headerPresenter = headerPresenter;
    this.headerPresenter.setShowOverlayWhenOffline(true);
  }

  private boolean shouldShowCell() {
    return referralsManager.showCellIfAppropriate();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // The title is set even when the cell is hidden, so the header is current whenever it is next
    // shown; toUpperCase uses the default locale.
    headerPresenter.setTitle(referralsManager.getWidgetHeaderString().toUpperCase());

    // The hidden case returns a new empty list, while the shown case returns the stored list
    // itself.
    return shouldShowCell() ? presenters : new ArrayList<>();
  }
}
