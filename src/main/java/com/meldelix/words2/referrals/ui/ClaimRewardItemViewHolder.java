/*
 * Inflates the claim reward row layout, binds its icon and caption views by id, and fills them
 * from the presenter's ClaimRewardItemData each time a presenter is bound.
 */
package com.meldelix.words2.referrals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Shows one reward of the claim reward dialog: its icon and caption.
 */
public class ClaimRewardItemViewHolder extends ViewHolder<ClaimRewardItemViewHolder.Presenter> {

    public interface Presenter {
        ClaimRewardItemData getItemData();
    }

    @BindView(R.id.claim_reward_item_icon)
    ImageView mItemIcon;

    @BindView(R.id.claim_reward_item_caption)
    TextView mItemCaption;

    public ClaimRewardItemViewHolder(final ViewGroup parent) {
        super(parent, R.layout.claim_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base class is called first so that its own binding is finished before the reward
        // views are filled.
        super.bindPresenterData(presenter);
        ClaimRewardItemData itemData = presenter.getItemData();
        // With no data the views keep what they last showed.
        if (itemData != null) {
            mItemIcon.setImageResource(itemData.rewardItemIconResource());
            // The caption goes to setText as is; a null caption shows as empty text.
            mItemCaption.setText(itemData.rewardItemCaption());
        }
    }
}
