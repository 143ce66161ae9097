/*
 * Decides which mystery box reward type the current referral state earns. The state picks a
 * placement key, and the lookup is delegated to GetMysteryBoxRewardTypeUseCase. The leak monitor
 * and the two schedulers are passed straight to the UseCase superclass.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {
    private final W3ReferralsManager referralsManager;
    private final GetMysteryBoxRewardTypeUseCase getMysteryBoxRewardTypeUseCase;

    @Inject
    public GetReferralsMysteryBoxRewardTypeUseCase(W3ReferralsManager referralsManager,
            GetMysteryBoxRewardTypeUseCase getMysteryBoxRewardTypeUseCase,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.referralsManager = referralsManager;
        this.getMysteryBoxRewardTypeUseCase = getMysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(Void params) {
        // defer waits until subscription to read the referral state, so an observable built early
        // still reflects the state at the moment someone subscribes.
        return Observable.defer(() -> buildRewardTypeObservable());
    }

    private Observable buildRewardTypeObservable() {
        // Example: SENDER_REWARD gives the sender key and RECIPIENT_REWARD gives the recipient
        // key. Any other state, such as SENDER_BONUS_REWARD, returns MysteryBoxType.DEFAULT at
        // once without calling the other use case.
        String placementKey;
        if (referralsManager.getCurrentReferralState() == W2ReferralsManager.W2ReferralState.SENDER_REWARD) {
            placementKey = "wwf3_mystery_box_gold_referral_sender";
        } else if (referralsManager.getCurrentReferralState() == W2ReferralsManager.W2ReferralState.RECIPIENT_REWARD) {
            placementKey = "wwf3_mystery_box_gold_referral_recipient";
        } else {
            return Observable.just(MysteryBoxType.DEFAULT);
        }

        // The delegate's buildUseCaseObservable result becomes this use case's stream as it is.
        return getMysteryBoxRewardTypeUseCase.buildUseCaseObservable(placementKey);
    }
}
