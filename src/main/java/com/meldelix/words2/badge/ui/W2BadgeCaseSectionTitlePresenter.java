/*
 * Holds a section's title resource and badge count, both fixed at construction, for the section
 * title view holder to read.
 */
package com.meldelix.words2.badge.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * Presents the title row of a badge case section.
 */
public class W2BadgeCaseSectionTitlePresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseSectionTitleViewHolder.Presenter {
    @StringRes
    private final int titleResId;
    /**
     * Shown in parentheses after the title; no check stops it from being negative.
     */
    private final int numBadges;

    public W2BadgeCaseSectionTitlePresenter(@StringRes int titleResId, int numBadges) {
        // Passing the view holder class ties this row to W2BadgeCaseSectionTitleViewHolder.
        super(W2BadgeCaseSectionTitleViewHolder.class);
        this.titleResId = titleResId;
        this.numBadges = numBadges;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getNumBadges() {
        return numBadges;
    }
}
