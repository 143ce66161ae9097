/*
 * Horizontal carousel of weekly challenge cells whose auto-rotate time comes from configuration.
 * Outside the tablet layout it loops and shows a page indicator; in the tablet layout it does
 * neither.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselViewHolder;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselPresenter extends HorizontalCarouselPresenter {
    @Inject
    public WeeklyChallengeCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(WeeklyChallengeCarouselViewHolder.class, isTablet);
        setRotationTimerLength(Words2Config.getWeeklyChallengeGamelistAutoRotateTime());
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling is off for a null list or a single page; for example, one presenter gives size
        // 1 and no scrolling.
        return presenters != null && presenters.size() > 1;
    }

    @Override
    public boolean isCircular() {
        return !tabletLayout;
    }

    @Override
    public boolean showPageIndicator() {
        return !tabletLayout;
    }
}
