/*
 * Tracks scrolling of the paging carousel in order to keep the page indicator, the presenter and
 * analytics in step. When a drag starts (state 1), the holder is flagged as user-scrolled and the
 * presenter is told. When the list settles to idle (state 0), the presenter turns the last visible
 * position into a page index. That index moves the indicator and, for user scrolls with a
 * non-empty carousel type, is reported to tracking. The flag is then reset.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalCarouselPresenter;

final class HorizontalCarouselPagingViewHolder$1 extends RecyclerView.OnScrollListener {
            final HorizontalCarouselPagingViewHolder holder;

            HorizontalCarouselPagingViewHolder$1(final HorizontalCarouselPagingViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Locks on this listener while the holder's shared flag is read and updated.
                synchronized(this) {
                    if (newState == 0) {
                        if (this.holder.mPresenter != null) {
                            final int pageIndex = this.holder.mPresenter.scrollingStateIdle(this.holder.mScrollEventUserInvoked, this.holder.mLayoutManager.findLastVisibleItemPosition());
                            this.holder.updatePagerIndicator(pageIndex);
                            if (this.holder.mScrollEventUserInvoked) {
                                // This cast requires the bound presenter to be a
                                // HorizontalCarouselPresenter.
                                final String carouselTypeByIndex = ((HorizontalCarouselPresenter) this.holder.mPresenter).getCarouselTypeByIndex(pageIndex);
                                if (!TextUtils.isEmpty(carouselTypeByIndex)) {
                                    this.holder.mTrackHelper.countFeatureCarouselScrolled(pageIndex, carouselTypeByIndex);
                                }
                            }
                            // Reset on every idle, so a later scroll that never passes through
                            // dragging, such as advancePage's smooth scroll, is not counted as a
                            // user scroll.
                            this.holder.mScrollEventUserInvoked = false;
                        }
                    }
                    else if (newState == 1 && this.holder.mPresenter != null) {
                        this.holder.mScrollEventUserInvoked = true;
                        this.holder.mPresenter.userStartedInteraction();
                    }
                }
            }
        }
