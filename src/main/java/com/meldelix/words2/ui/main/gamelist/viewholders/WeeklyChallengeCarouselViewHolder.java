/*
 * Horizontal carousel row for weekly challenges that adds tablet-only styling on top of the paging
 * carousel's binding.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselViewHolder extends HorizontalCarouselPagingViewHolder {
    public WeeklyChallengeCarouselViewHolder(@NonNull ViewGroup container) {
        super(container);
    }

    @Override
    public void bindPresenterData(HorizontalCarouselPagingViewHolder$Presenter presenter) {
        // Called first, so the tablet settings below override whatever the parent binding sets.
        super.bindPresenterData(presenter);

        if (presenter.isTablet()) {
            // on tablets the carousel scrolls freely instead of snapping page by page
            itemView.setBackgroundResource(R.drawable.tablet_widget_bg_states_rect);
            mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.NONE);
        }
    }
}
