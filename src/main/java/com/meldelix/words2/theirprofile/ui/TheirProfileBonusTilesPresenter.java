/*
 * Keeps the bonus tile data as one nullable reference, set by setData and read by the view holder
 * through getData. Setting it alone does not redraw the row.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the bonus tile comparison for the view holder to read on bind.
 */
public class TheirProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> implements TheirProfileBonusTilesViewHolder.Presenter {
    @Nullable private TheirProfileBonusTilesData data;

    @Inject
    public TheirProfileBonusTilesPresenter() {
        // Names TheirProfileBonusTilesViewHolder as the holder class for this row.
        super(TheirProfileBonusTilesViewHolder.class);
    }

    public void setData(@Nullable TheirProfileBonusTilesData data) {
        this.data = data;
    }

    @Nullable
    @Override
    public TheirProfileBonusTilesData getData() {
        return data;
    }
}
