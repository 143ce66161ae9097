/*
 * Creates a RewardsSummaryItemPresenter for one page of rewards; it needs no dependencies and
 * passes the list through as given.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

import javax.inject.Inject;

public final class RewardsSummaryItemPresenterFactory {
  @Inject
  public RewardsSummaryItemPresenterFactory() {
  }

  public RewardsSummaryItemPresenter create(List<MysteryBoxRewardViewModel> rewardModels) {
    return new RewardsSummaryItemPresenter(rewardModels);
  }
}
