/*
 * Wraps a store purchase as a reactive use case: given a package, it returns an Observable of
 * Boolean that asks the injected economy manager to start buying it, with the leak monitor and the
 * two named schedulers handed to the UseCase base class.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class IAPStartPurchaseUseCase extends UseCase<Boolean, com.meldelix.wfframework.economy.Package> {
    private final EconomyManager economyManager;

    @Inject
    IAPStartPurchaseUseCase(EconomyManager economyManager,
                            MemoryLeakMonitor memoryLeakMonitor,
                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final com.meldelix.wfframework.economy.Package aPackage) {
        // Observable.defer delays the startPurchase call until someone subscribes, so building the
        // observable starts no purchase, and each new subscription calls startPurchase again.
        return Observable.defer(() -> economyManager.startPurchase(aPackage));
    }
}
