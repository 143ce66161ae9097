/*
 * Resolves which mystery box type the weekly challenge reward uses. The reward package name is
 * read from the economy config. When that name is null or empty, the result falls back to
 * MysteryBoxType.DEFAULT. Otherwise the lookup is handed to the general mystery box reward-type
 * use case.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import android.text.TextUtils;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWeeklyChallengeMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {

    private EconomyEOSConfig config;
    private GetMysteryBoxRewardTypeUseCase rewardTypeUseCase;

    @Inject
    public GetWeeklyChallengeMysteryBoxRewardTypeUseCase(EconomyEOSConfig config, GetMysteryBoxRewardTypeUseCase rewardTypeUseCase,
            MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.config = config;
        this.rewardTypeUseCase = rewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(Void aVoid) {
        // Deferring means the config is read again on each subscription, so a package changed in
        // config after build time is still seen.
        return Observable.defer(() -> loadRewardType());
    }

    private Observable<MysteryBoxType> loadRewardType() {
        String mysteryBoxPackage = config.getWeeklyChallengeRewardPackage();
        // TextUtils.isEmpty treats both null and "" as missing, so neither value ever reaches the
        // delegate use case.
        if (TextUtils.isEmpty(mysteryBoxPackage)) {
            return Observable.just(MysteryBoxType.DEFAULT);
        }

        // Only the delegate's built observable is taken, and it is returned as this observable's
        // result with no extra operators.
        return rewardTypeUseCase.buildUseCaseObservable(mysteryBoxPackage);
    }
}
