/*
 * Holds the fixed data of one preview row and names MysteryBoxPreviewRewardViewHolder to the
 * RecyclerViewPresenter base. The holder then reads the name, icon and quantity text through its
 * Presenter interface.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * One row of a mystery box preview: a reward the box can hold, and the least and most of it.
 */
public class MysteryBoxPreviewRewardPresenter extends RecyclerViewPresenter<Void> implements MysteryBoxPreviewRewardViewHolder.Presenter {

    @StringRes
    private final int nameResource;
    @DrawableRes
    private final int iconResource;
    /**
     * Taken from the caller unchecked; getQuantityText handles any order of the two.
     */
    private final int min;
    private final int max;

    public MysteryBoxPreviewRewardPresenter(@StringRes int nameResource, @DrawableRes int iconResource, int min, int max) {
        super(MysteryBoxPreviewRewardViewHolder.class);
        this.nameResource = nameResource;
        this.iconResource = iconResource;
        this.min = min;
        this.max = max;
    }

    @StringRes
    @Override
    public int getNameResource() {
        return nameResource;
    }

    @DrawableRes
    @Override
    public int getIconResource() {
        return iconResource;
    }

    /**
     * "min-max", or just the one number when the range holds one value or has no upper bound.
     * Example: 1 and 3 give "1-3"; 50 and 0 give "50".
     */
    @Override
    public String getQuantityText() {
        // Example: 2 and 2 give "2", and 5 and 3 give "5", since any max not above min shows min
        // alone.
        return max > min ? min + "-" + max : String.valueOf(min);
    }
}
