/*
 * Turns a mystery box grant from the daily drip manager into a no-input UseCase whose single
 * result is the full list of granted products.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Grants the daily drip mystery box and emits the granted products as one list. Takes no input,
 * so callers pass null.
 */
public class GrantDailyDripMysteryBoxUseCase extends UseCase<List<Product>, Void> {
    private final W3DailyDripManager dripManager;

    @Inject
    public GrantDailyDripMysteryBoxUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                           @Named("scheduler_observer") Scheduler observeScheduler,
                                           W3DailyDripManager dripManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = dripManager;
    }

    @Override
    public Observable<List<Product>> buildUseCaseObservable(Void input) {
        // defer postpones grant() until subscription and runs it again for every new subscriber.
        // toList waits for grant's stream to complete and then emits one list, which is empty if
        // nothing was granted. Errors pass through unchanged.
        return Observable.defer(() -> dripManager.grant().toList());
    }
}
