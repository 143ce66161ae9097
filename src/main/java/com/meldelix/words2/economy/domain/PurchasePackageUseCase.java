/*
 * Hands the chosen package to the economy manager's coin purchase and relays the resulting
 * observable, so the subscriber sees the package the manager emits, or its error; input and output
 * are both Package.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Buys a package with coins and emits it once its products are granted.
 */
public class PurchasePackageUseCase extends UseCase<Package, Package> {
    /**
     * The economy manager is the only collaborator; the schedulers go to the base class.
     */
    private final EconomyManager economyManager;

    @Inject
    PurchasePackageUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Package> buildUseCaseObservable(Package purchasePackage) {
        // defer starts the purchase only on subscription, and again on each new subscription.
        return Observable.defer(() -> economyManager.purchasePackage(purchasePackage));
    }
}
