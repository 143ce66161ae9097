/*
 * Interface for one stats block of the profile screen. Implementers receive stats through
 * updateBigDataUserStats and expose the resulting cells through getPresenters for a recycler list.
 */
package com.meldelix.words2.ui.main.myprofile.sections;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.user.data.UserStats;

import java.util.List;

/**
 * A block of profile stat cells: takes the user's stats and lists its presenters in display order.
 */
public interface StatsSection {
    void updateBigDataUserStats(UserStats stats);

    List<RecyclerViewPresenter> getPresenters();
}
