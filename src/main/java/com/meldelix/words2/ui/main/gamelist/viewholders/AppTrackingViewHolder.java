/*
 * Shows the app-tracking cell with a fixed avatar icon and forwards taps to its Presenter. A tap
 * on the base container calls handleCellClicked, and the close button calls
 * handleAppTrackingCellCloseClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;

public class AppTrackingViewHolder extends ClickableViewHolder<AppTrackingViewHolder.Presenter> {

    @BindView(R.id.imageview_common_section_entry_normal_avatar)
    ImageView mImageViewAvatar;

    public AppTrackingViewHolder(ViewGroup itemView) {
        super(itemView, com.meldelix.wwf2.free.R.layout.new_section_entry_track_apps);
        // The avatar field is used right after super returns, so the views must already be bound
        // by then or this call fails.
        mImageViewAvatar.setImageResource(com.meldelix.wwf2.free.R.drawable.gameslist_app_tracking_icon);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    @OnClick(R.id.button_common_section_entry_normal_close_app_tracking)
    public void onCloseClicked(View v) {
        mPresenter.handleAppTrackingCellCloseClicked();
    }

    public interface Presenter {
        void handleCellClicked();

        void handleAppTrackingCellCloseClicked();
    }

}
