/*
 * Hosts the weekly challenge cards in a horizontal carousel and sets the auto-rotate time from
 * config. On attach it subscribes to the weekly challenge completion coin amount and, on each
 * value, stores it and refreshes the whole adapter. The reward shows only when the amount is
 * positive. Scrolling needs more than one child presenter, and circular paging and the page
 * indicator apply only when the tablet flag is false.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselPresenter extends HorizontalCarouselPresenter implements WeeklyChallengeCarouselViewHolder.Presenter{

    /**
     * Stays 0 until the first value arrives, so shouldShowReward is false until then.
     */
    private long coinReward;

    private final GetCurrencySourceUseCase getCurrencySourceUseCase;

    @Inject
    public WeeklyChallengeCarouselPresenter(@Named("is_tablet") boolean isTabletOrLandscape,
                                            GetCurrencySourceUseCase getCurrencySourceUseCase) {
        super(WeeklyChallengeCarouselViewHolder.class, isTabletOrLandscape);
        setRotationTimerLength(Words2Config.getWeeklyChallengeGamelistAutoRotateTime());
        this.getCurrencySourceUseCase = getCurrencySourceUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        registerSubscription(getCurrencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, coinReward -> this.updateCoinReward(coinReward)));
    }

    private void updateCoinReward(Long coinReward) {
        this.coinReward = coinReward;
        // Rebinds every item rather than one, so all items read the new amount.
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean canScrollHorizontally() {
        // For example, a single card cannot scroll, and a null presenter list cannot either.
        return this.presenters != null && this.presenters.size() > 1;
    }

    @Override
    public boolean isCircular() {
        // tablet is the flag passed to the base class from the is_tablet injection.
        return !this.tablet;
    }

    @Override
    public boolean showPageIndicator() {
        return !this.tablet;
    }

    @Override
    public boolean shouldShowReward() {
        return coinReward > 0;
    }

    @Override
    public long getCoinRewardValue() {
        return coinReward;
    }

}
