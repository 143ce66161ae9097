/*
 * Wraps one SimpleRewardItemData for a recycler view row and names SimpleRewardItemViewHolder as
 * its renderer. The @Inject constructor lets the dependency graph build it wherever that graph can
 * supply the data.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * One reward row of the referrals dialog, drawn by SimpleRewardItemViewHolder.
 */
public class SimpleRewardItemPresenter extends RecyclerViewPresenter<Void>
    implements SimpleRewardItemViewHolder.Presenter {

  private final SimpleRewardItemData itemData;

  @Inject
  public SimpleRewardItemPresenter(SimpleRewardItemData itemData) {
    super(SimpleRewardItemViewHolder.class);
    this.itemData = itemData;
  }

  @Override
  public SimpleRewardItemData getItemData() {
    return itemData;
  }
}
