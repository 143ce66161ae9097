/*
 * Binds no data item (Void) and only names ProfileStatsFooterViewHolder as the holder class for
 * its row.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * The footer row that closes the basic stats section of the profile.
 */
public class BasicStatsFooterPresenter extends RecyclerViewPresenter<Void> {

    public BasicStatsFooterPresenter() {
        super(ProfileStatsFooterViewHolder.class);
    }
}
