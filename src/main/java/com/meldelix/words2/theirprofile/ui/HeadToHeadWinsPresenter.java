/*
 * Stores the two win counts through plain setters and returns them through the getters that the
 * view holder's Presenter interface asks for. The setters only assign, so new counts show at the
 * next bind.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the two head-to-head win counts for the view holder to read on bind.
 */
public class HeadToHeadWinsPresenter extends RecyclerViewPresenter<Void> implements HeadToHeadWinsViewHolder.Presenter {
    private int myWinsCount;
    private int theirWinsCount;

    @Inject
    public HeadToHeadWinsPresenter() {
        // Names HeadToHeadWinsViewHolder as the holder class this row is drawn with.
        super(HeadToHeadWinsViewHolder.class);
    }

    public void setMyWinsCount(int myWinsCount) {
        this.myWinsCount = myWinsCount;
    }

    public void setTheirWinsCount(int theirWinsCount) {
        this.theirWinsCount = theirWinsCount;
    }

    @Override
    public int getMyWinsCount() {
        return myWinsCount;
    }

    @Override
    public int getTheirWinsCount() {
        return theirWinsCount;
    }
}
