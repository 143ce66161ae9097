/*
 * Holds one ClaimRewardItemData and tells the recycler view framework, through the super call,
 * which view holder class renders it. That view holder then reads the data back through
 * getItemData.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * One reward of the claim reward dialog, drawn by ClaimRewardItemViewHolder.
 */
public class ClaimRewardItemPresenter extends RecyclerViewPresenter<Void>
    implements ClaimRewardItemViewHolder.Presenter {

  private final ClaimRewardItemData itemData;

  public ClaimRewardItemPresenter(ClaimRewardItemData itemData) {
    super(ClaimRewardItemViewHolder.class);
    this.itemData = itemData;
  }

  @Override
  public ClaimRewardItemData getItemData() {
    return itemData;
  }
}
