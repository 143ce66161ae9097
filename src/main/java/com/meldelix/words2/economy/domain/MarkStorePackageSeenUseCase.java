/*
 * Marks one package as seen by handing it to the repository on subscription and relaying the
 * repository's result; the package to mark is this use case's input, unlike the store introduction
 * marker, which takes none.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records that the user has seen a new store package, so it no longer counts as unseen.
 */
public class MarkStorePackageSeenUseCase extends UseCase<Boolean, Package> {
    private final EconomyRepository economyRepository;

    @Inject
    MarkStorePackageSeenUseCase(EconomyRepository economyRepository,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    /**
     * The lambda captures the package, so each subscription to this observable marks the same one
     * again.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Package storePackage) {
        // Without defer the repository call would run as soon as the observable is built.
        return Observable.defer(() -> economyRepository.markStorePackageSeen(storePackage));
    }
}
