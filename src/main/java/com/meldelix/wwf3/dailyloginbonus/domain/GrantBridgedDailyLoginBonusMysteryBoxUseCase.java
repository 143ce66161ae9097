/*
 * Counterpart of GrantDailyLoginBonusMysteryBoxUseCase that goes through W3DailyLoginBonusRNBridge
 * instead of DailyLoginBonusManager. It emits whatever the bridge emits and does not gather the
 * items into one list itself.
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
 * Asks React Native to claim the day's daily login bonus reward and emits the granted products.
 * Takes no input, so callers pass null.
 */
public class GrantBridgedDailyLoginBonusMysteryBoxUseCase extends UseCase<List<Product>, Void> {
    private final W3DailyLoginBonusRNBridge rnBridge;

    @Inject
    public GrantBridgedDailyLoginBonusMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                        @Named("scheduler_observer") Scheduler observeScheduler,
                                                        W3DailyLoginBonusRNBridge rnBridge) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.rnBridge = rnBridge;
    }

    @Override
    public Observable<List<Product>> buildUseCaseObservable(Void input) {
        // defer calls requestClaim anew on each subscription rather than when the observable is
        // built, so building it alone claims nothing. The bridge's stream is passed on unchanged.
        return Observable.defer(() -> rnBridge.requestClaim());
    }
}
