/*
 * Inflates the profile_stats_footer layout into the given parent and binds nothing, so every
 * presenter that points at it gets the same static footer.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * The closing row of a profile stats card; it shows no data.
 */
public class ProfileStatsFooterViewHolder extends ViewHolder<Object> {

    public ProfileStatsFooterViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_stats_footer);
    }
}
