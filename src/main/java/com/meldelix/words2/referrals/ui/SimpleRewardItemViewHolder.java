/*
 * Binds one reward row of a RecyclerView: the Presenter hands over a SimpleRewardItemData, and
 * bindPresenterData copies its name and value text, icon resource and two divider flags onto views
 * that ButterKnife injects from simple_reward_item_viewholder.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder extends ViewHolder<SimpleRewardItemViewHolder.Presenter> {

    public interface Presenter {
        SimpleRewardItemData getItemData();
    }

    @BindView(R.id.textview_reward_item_name)
    TextView mItemName;

    @BindView(R.id.textview_reward_item_value)
    TextView mItemValue;

    @BindView(R.id.imageview_reward_item_icon)
    ImageView mItemIcon;

    @BindView(R.id.reward_item_top_divider)
    View mTopDivider;

    @BindView(R.id.reward_item_bottom_divider)
    View mBottomDivider;

    public SimpleRewardItemViewHolder(final ViewGroup parent) {
        super(parent, R.layout.simple_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Null data returns without touching the views, so a recycled holder keeps whatever the
        // previous bind showed.
        SimpleRewardItemData rewardItemData = presenter.getItemData();
        if (rewardItemData != null) {
            mItemName.setText(rewardItemData.itemName());
            mItemValue.setText(rewardItemData.itemValue());

            // -1 marks no icon, so the view is hidden and its background cleared; any other value
            // is applied as a drawable resource background, not as the image source.
            if (rewardItemData.itemIcon() == -1) {
                mItemIcon.setVisibility(View.GONE);
                mItemIcon.setBackground(null);
            } else {
                mItemIcon.setVisibility(View.VISIBLE);
                mItemIcon.setBackgroundResource(rewardItemData.itemIcon());
            }

            mTopDivider.setVisibility(rewardItemData.shouldShowTopDivider() ? View.VISIBLE : View.GONE);
            mBottomDivider.setVisibility(rewardItemData.shouldShowBottomDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
