/*
 * RecyclerView presenter for one rewards summary page. AutoFactory creates a factory that takes
 * the reward list, and RewardsSummaryItemViewHolder reads the list back through
 * getMysteryBoxRewards.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

import java.util.List;

/**
 * One page of the rewards summary: the rewards its cell shows.
 */
@AutoFactory
public class RewardsSummaryItemPresenter extends RecyclerViewPresenter<Void> implements RewardsSummaryItemViewHolder.Presenter {

    private final List<MysteryBoxRewardViewModel> rewardModels;

    /**
     * The list reference is stored exactly as given, with no copy and no null check, and
     * getMysteryBoxRewards returns that same reference.
     */
    public RewardsSummaryItemPresenter(List<MysteryBoxRewardViewModel> rewardModels) {
        super(RewardsSummaryItemViewHolder.class);

        this.rewardModels = rewardModels;
    }

    @Override
    public List<MysteryBoxRewardViewModel> getMysteryBoxRewards() {
        return rewardModels;
    }
}
