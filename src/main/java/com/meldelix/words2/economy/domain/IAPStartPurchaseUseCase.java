/*
 * Starts an in-app purchase of the given package through the economy manager and relays that
 * call's observable unchanged; it adds no waiting, retry or mapping of its own.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Opens the Google Play purchase of a package. Emits whether Google Play took the request; the purchase itself arrives through GetIAPPurchaseFlowUseCase.
 */
public class IAPStartPurchaseUseCase extends UseCase<Boolean, Package> {
    private final EconomyManager economyManager;

    @Inject
    IAPStartPurchaseUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    /**
     * The package goes to startPurchase exactly as given; nothing here checks it for null or
     * validity.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Package purchasePackage) {
        // defer starts the purchase only on subscription, and again on each new subscription.
        return Observable.defer(() -> economyManager.startPurchase(purchasePackage));
    }
}
