/*
 * Supplies the data for a header row in a RecyclerView list: header text plus an optional badge
 * count, which AlphaHeaderViewHolder reads through its Presenter interface when it binds.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

public class AlphaHeaderPresenter extends RecyclerViewPresenter<Void> implements AlphaHeaderViewHolder.Presenter {

  private String headerText;
  private int badgeCount = 0;

  public AlphaHeaderPresenter(String headerText) {
    super(AlphaHeaderViewHolder.class);
    // Header rows switch off the inherited offline-overlay flag.
    mShowOverlayWhenOffline = false;
    this.headerText = headerText;
  }

  public AlphaHeaderPresenter(String headerText, int badgeCount) {
    this(headerText);
    this.badgeCount = badgeCount;
  }

  @Override
  public String getHeaderText() {
    return headerText;
  }

  @Override
  public boolean getBadgeVisible() {
    // Any nonzero count, including a negative one, shows the badge. Zero, the default from the
    // one-argument constructor, hides it.
    return badgeCount != 0;
  }

  @Override
  public int getBadgeNumber() {
    return badgeCount;
  }

}
