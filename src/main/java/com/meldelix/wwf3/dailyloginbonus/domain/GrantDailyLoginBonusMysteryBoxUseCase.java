/*
 * The redemption itself lives in DailyLoginBonusManager.redeemReward, and this use case only
 * shapes its stream for the base UseCase.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Redeems the day's daily login bonus reward and emits the granted products as one list. Takes
 * no input, so callers pass null.
 */
public class GrantDailyLoginBonusMysteryBoxUseCase extends UseCase<List<Product>, Void> {
    private final DailyLoginBonusManager dailyLoginBonusManager;

    @Inject
    public GrantDailyLoginBonusMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                 @Named("scheduler_observer") Scheduler observeScheduler,
                                                 DailyLoginBonusManager dailyLoginBonusManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
    }

    @Override
    public Observable<List<Product>> buildUseCaseObservable(Void input) {
        // defer postpones redeemReward until subscription. toList waits for completion and emits
        // one list, so three products emitted become one list of three. An empty completion
        // becomes an empty list, and an error emits no list.
        return Observable.defer(() -> dailyLoginBonusManager.redeemReward().toList());
    }
}
