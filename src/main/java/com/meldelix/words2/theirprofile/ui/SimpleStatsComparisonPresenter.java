/*
 * One nullable data reference goes in through setData and comes out through getData, stored as is.
 * Setting it does not redraw the row, so new data shows at the next bind.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds one stats comparison row for the view holder to read on bind. The section that owns it
 * sets new data whenever the stats change.
 */
public class SimpleStatsComparisonPresenter extends RecyclerViewPresenter<Void> implements SimpleStatsComparisonViewHolder.Presenter {
    /**
     * Null until setData is called, so the view holder must handle null.
     */
    @Nullable private SimpleStatsComparisonData data;

    @Inject
    public SimpleStatsComparisonPresenter() {
        super(SimpleStatsComparisonViewHolder.class);
    }

    public void setData(@Nullable SimpleStatsComparisonData data) {
        this.data = data;
    }

    @Nullable
    @Override
    public SimpleStatsComparisonData getData() {
        return data;
    }
}
