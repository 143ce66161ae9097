package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Resolves the mystery box reward type for a sku, requesting the named package when the sku
 * alone does not identify the reward type.
 */
public class GetMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, String> {

    private GetNamedPackagesUseCase namedPackagesUseCase;

    @Inject
    public GetMysteryBoxRewardTypeUseCase(GetNamedPackagesUseCase namedPackagesUseCase,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler observerScheduler,
                                          @Named("scheduler_observer") Scheduler subscriberScheduler) {
        super(memoryLeakMonitor, observerScheduler, subscriberScheduler);
        this.namedPackagesUseCase = namedPackagesUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(final String sku) {
        // Deferred so the sku checks and any package request run on subscription, once for each
        // subscriber.
        return Observable.defer(() -> resolveRewardType(sku));
    }

    private Observable resolveRewardType(String sku) {
        // A null or empty sku yields NONE without any package request.
        if (TextUtils.isEmpty(sku)) {
            return Observable.just(MysteryBoxType.NONE);
        }

        // a sku that already identifies a reward type is returned without requesting the package
        MysteryBoxType rewardType = MysteryBoxType.fromIdentifier(sku);
        if (rewardType != MysteryBoxType.NONE &&
                rewardType != MysteryBoxType.UNRESOLVED) {
            return Observable.just(rewardType);
        }

        // Only a sku that names no reward type by itself reaches this request. An UNRESOLVED
        // result is reported as NONE, so subscribers never receive UNRESOLVED from this path.
        return namedPackagesUseCase.buildUseCaseObservable(Collections.singletonList(sku))
                .map((namedPackages) -> lookupRewardType(sku, namedPackages))
                .map(GetMysteryBoxRewardTypeUseCase::normalizeRewardType);
    }

    private static MysteryBoxType lookupRewardType(String sku, List namedPackages) {
        return MysteryBoxType.fromIdentifier(sku);
    }

    // An unresolved reward type is reported as no reward type
    private static MysteryBoxType normalizeRewardType(MysteryBoxType rewardType) {
        return rewardType == MysteryBoxType.UNRESOLVED ? MysteryBoxType.NONE : rewardType;
    }
}
