/*
 * Resolves a sku to a MysteryBoxType in two stages. GetMysteryBoxRewardTypeUseCase runs first on
 * the sku. Each type it emits triggers a fresh MysteryBoxType.fromIdentifier lookup on the sku,
 * and an UNRESOLVED result is then turned into NONE. Nothing runs until subscription, and errors
 * or an empty completion from the first stage pass straight through to the subscriber.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Resolves the mystery box reward type for a match of the day sku.
 */
public class GetMatchOfTheDayMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, String> {
    /**
     * Acts as the gate for the lookup; for an empty sku it emits NONE without requesting any
     * package.
     */
    private GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    public GetMatchOfTheDayMysteryBoxRewardTypeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                       GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
                                                       @Named("scheduler_subscriber") Scheduler observerScheduler,
                                                       @Named("scheduler_observer") Scheduler subscriberScheduler) {
        super(memoryLeakMonitor, observerScheduler, subscriberScheduler);
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(final String sku) {
        // Deferred so that the delegate's observable is built once per subscription rather than
        // when this method is called.
        return Observable.defer(() -> resolveRewardType(sku));
    }

    private Observable resolveRewardType(String sku) {
        return mysteryBoxRewardTypeUseCase.buildUseCaseObservable(sku)
                .map((rewardType) -> lookupRewardType(sku, rewardType))
                .map(GetMatchOfTheDayMysteryBoxRewardTypeUseCase::normalizeRewardType);
    }

    /**
     * Called once for each type the delegate emits.
     */
    private static MysteryBoxType lookupRewardType(String sku, MysteryBoxType defaultRewardType) {
        return MysteryBoxType.fromIdentifier(sku);
    }

    // An unresolved reward type is reported as no reward type
    private static MysteryBoxType normalizeRewardType(MysteryBoxType rewardType) {
        return rewardType == MysteryBoxType.UNRESOLVED ? MysteryBoxType.NONE : rewardType;
    }
}
