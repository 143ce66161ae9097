/*
 * Binds the weekly challenge carousel row, letting the shared horizontal paging holder inflate the
 * layout and bind the presenter, and adds only tablet styling on top. The presenter type also
 * carries a coin reward value and a reward-visibility flag that this class itself never reads.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselViewHolder
        extends HorizontalCarouselPagingViewHolder<WeeklyChallengeCarouselViewHolder.Presenter> {

    public interface Presenter extends HorizontalCarouselPagingViewHolder.Presenter {
        long getCoinRewardValue();

        boolean shouldShowReward();
    }

    public WeeklyChallengeCarouselViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.weekly_challenge_carousel_layout);
    }

    @Override
    public void bindPresenterData(WeeklyChallengeCarouselViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // Runs after the base bind, so the tablet background and snap mode are the last values
        // applied.
        if (presenter.isTablet()) {
            itemView.setBackgroundResource(R.drawable.tablet_widget_bg_states_rect);
            mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.TABLET);
        }
    }
}
