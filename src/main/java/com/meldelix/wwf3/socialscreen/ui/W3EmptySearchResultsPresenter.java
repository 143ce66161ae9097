/*
 * Fixed, non-interactive cell for a friends search with no results, which Dagger can build with no
 * dependencies.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3DefaultPresenter;

import javax.inject.Inject;

/**
 * Cell shown in place of the list when a friends search finds nobody. It only informs; taps do
 * nothing.
 */
public class W3EmptySearchResultsPresenter extends W3DefaultPresenter<Void> {

    @Inject
    public W3EmptySearchResultsPresenter() {
        super();
        // mContext is read right after super(), so the superclass constructor must have set it by
        // then. Turning off clickable and the offline overlay, together with the empty click
        // handler, keeps the cell inert.
        mTitle = mContext.getString(R.string.friends_search_no_results);
        clickable = false;
        mShowOverlayWhenOffline = false;
        cellGroupColor = R.color.your_move_sidebar_color;
    }

    @Override
    public void onCellClicked() {
    }
}
