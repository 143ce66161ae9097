/*
 * Builds the reward rows shown for referrals. When subscribed, it reads the current user's ad-free
 * days and reward coins from W2ReferralsManager and turns each nonzero reward into a
 * SimpleRewardItemData with localized text. The UseCase base receives the leak monitor and the two
 * named schedulers.
 */
package com.meldelix.words2.referrals.domain;

import android.content.Context;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.referrals.ui.SimpleRewardItemData;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsSimpleRewardItemDataUseCase extends UseCase<List<SimpleRewardItemData>, Void> {
    private W2ReferralsManager referralsManager;
    private Context context;

    @Inject
    public GetReferralsSimpleRewardItemDataUseCase(W2ReferralsManager referralsManager,
                                                   Words2Application context,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.referralsManager = referralsManager;
        this.context = context;
    }

    @Override
    public Observable<List<SimpleRewardItemData>> buildUseCaseObservable(Void params) {
        // defer postpones building the list until each subscription, so every subscriber sees the
        // manager's values at that moment rather than at construction.
        return Observable.defer(GetReferralsSimpleRewardItemDataUseCase.this::buildRewardItems);
    }

    private Observable buildRewardItems() {
        List<SimpleRewardItemData> rewardItemDataList = new ArrayList<>();

        // The ad-free row is added only when the user did not have no-ads from the start and has a
        // nonzero day count; for example, 7 days gives one row whose value is the days string
        // formatted with 7.
        if (!referralsManager.hadNoAdsFromStart() && (referralsManager.getAdFreeDaysForCurrentUser() != 0)) {
            rewardItemDataList.add(SimpleRewardItemData.builder()
                    .itemName(context.getString(R.string.referrals_reward_item_no_third_party_ads))
                    .itemValue(context.getString(R.string.referrals_reward_item_days, referralsManager.getAdFreeDaysForCurrentUser()))
                    .build());
        }


        // The coin row does not depend on the ad row and shows the raw count as text with the
        // large coin icon; with 0 days and 0 coins the emitted list is empty.
        if (referralsManager.getRewardCoinsForCurrentUser() != 0) {
            rewardItemDataList.add(SimpleRewardItemData.builder()
                    .itemName(context.getString(R.string.referrals_reward_item_coins))
                    .itemValue(String.valueOf(referralsManager.getRewardCoinsForCurrentUser()))
                    .itemIcon(R.drawable.icon_coin_large)
                    .build());
        }
        // Emits the single list, then completes.
        return Observable.just(rewardItemDataList);

    }
}
