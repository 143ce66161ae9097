/*
 * Binds one preview row. The constructor passes the parent and the row layout to the ViewHolder
 * base, ButterKnife binds the three views, and bindPresenterData copies the presenter's icon, name
 * and quantity text into them.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

/**
 * Row of the mystery box preview: the reward's icon, name and quantity range.
 */
public class MysteryBoxPreviewRewardViewHolder extends ViewHolder<MysteryBoxPreviewRewardViewHolder.Presenter> {
    @BindView(R.id.mystery_box_preview_reward_quantity) TextView mQuantity;
    @BindView(R.id.mystery_box_preview_reward_image) ImageView mImage;
    @BindView(R.id.mystery_box_preview_reward_title) TextView mTitle;

    public interface Presenter {
        @StringRes
        int getNameResource();

        @DrawableRes
        int getIconResource();

        String getQuantityText();
    }

    public MysteryBoxPreviewRewardViewHolder(ViewGroup parent) {
        super(parent, R.layout.mystery_box_preview_reward_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base binding runs first. All three views are then set on every bind, so a recycled
        // row keeps nothing from its previous item.
        super.bindPresenterData(presenter);
        mImage.setImageResource(presenter.getIconResource());
        // The int overload of setText loads a string resource, so the presenter must return a
        // valid string id.
        mTitle.setText(presenter.getNameResource());
        mQuantity.setText(presenter.getQuantityText());
    }
}
