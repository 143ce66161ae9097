/*
 * Presents a friends-list section header, binding its text and an optional numeric badge onto an
 * AlphaHeaderViewHolder.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class AlphaHeaderPresenter extends RecyclerViewPresenter<Void> {

  private String headerText;
  private int badgeNumber = 0;

  public AlphaHeaderPresenter(String headerText) {
    super(AlphaHeaderViewHolder.class);
    this.showOverlayWhenOffline = false;
    this.headerText = headerText;
  }

  public AlphaHeaderPresenter(String headerText, int badgeNumber) {
    this(headerText);
    this.badgeNumber = badgeNumber;
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);
    // Other view holder types receive only the base binding.
    if (viewHolder instanceof AlphaHeaderViewHolder) {
      final AlphaHeaderViewHolder alphaHeaderViewHolder = (AlphaHeaderViewHolder) viewHolder;
      alphaHeaderViewHolder.setHeaderText(headerText);

      // A badge of zero is hidden; any other value, negative included, is shown.
      final boolean badgeVisible = badgeNumber != 0;
      alphaHeaderViewHolder.setBadgeVisibile(badgeVisible);
      if (badgeVisible) {
        alphaHeaderViewHolder.setBadgeNumber(badgeNumber);
      }
    }
  }
}
