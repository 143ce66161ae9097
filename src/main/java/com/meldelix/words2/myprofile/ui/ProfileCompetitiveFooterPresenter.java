/*
 * Adds a footer row with no data to the competitive stats section: it only names
 * ProfileStatsFooterViewHolder as its holder and takes no interactor.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

/**
 * The footer row that closes the competitive stats section of the profile.
 */
public class ProfileCompetitiveFooterPresenter extends RecyclerViewPresenter<Void> {

    public ProfileCompetitiveFooterPresenter() {
        super(ProfileStatsFooterViewHolder.class);
    }
}
