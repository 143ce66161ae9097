/*
 * Creates RewardsSummaryDialogPresenter objects from the per-dialog rewards, result callback and
 * background resource. The item presenter factory is taken from the provider on every create()
 * call, so each presenter gets a new instance if the provider returns new ones.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardsSummaryDialogPresenterFactory {
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  @Inject
  public RewardsSummaryDialogPresenterFactory(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider) {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
  }

  public RewardsSummaryDialogPresenter create(List<MysteryBoxRewardViewModel> rewards, DialogMvpPresenter.DialogResultCallback<Integer> callback, int backgroundResourceId) {
    return new RewardsSummaryDialogPresenter(itemPresenterFactoryProvider.get(), rewards, callback, backgroundResourceId);
  }
}
