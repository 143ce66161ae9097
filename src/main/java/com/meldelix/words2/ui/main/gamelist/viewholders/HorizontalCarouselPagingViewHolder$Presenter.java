package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * Settings the paging carousel holder reads, plus hooks for drag start and scroll end, which
 * returns a page index.
 */
public interface HorizontalCarouselPagingViewHolder$Presenter {
        boolean canScrollHorizontally();
        boolean isCircular();
        boolean showPageIndicator();
        boolean isTablet();
        void userStartedInteraction();
        int scrollingStateIdle(boolean userInitiated, int currentIndex);
    }
