/*
 * A view holder inflates the app tracking entry layout, sets its icon once at construction, and
 * forwards container clicks and close clicks to the Presenter interface declared inside it.
 */
package com.meldelix.words2.apptracking.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Cell with a fixed icon and a close button; both clicks go to the presenter. androidx port of
 * ui.main.gamelist.viewholders.AppTrackingViewHolder (bindings in AppTrackingViewHolder_ViewBinding).
 */
public class AppTrackingViewHolder extends ClickableViewHolder<AppTrackingViewHolder.Presenter> {

    public interface Presenter {
        void handleCellClicked();

        void handleAppTrackingCellCloseClicked();
    }

    /**
     * Never assigned in this class; the constructor uses it right after super(), so it must
     * already be bound by then or a NullPointerException follows.
     */
    ImageView mImageViewAvatar;

    public AppTrackingViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_section_entry_track_apps);
        mImageViewAvatar.setImageResource(R.drawable.gameslist_app_tracking_icon);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    /**
     * The clicked view v is not used; only the presenter call matters.
     */
    public void onCloseClicked(View v) {
        mPresenter.handleAppTrackingCellCloseClicked();
    }
}
