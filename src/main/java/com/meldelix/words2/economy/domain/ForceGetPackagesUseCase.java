/*
 * Routes a forced package reload through the UseCase base by calling
 * EconomyManager.forceGetPackages, with the leak monitor and two named schedulers given to the
 * base.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reloads the store packages when the local package data proved stale: the Google Play prices are
 * looked up again and the store is asked to refresh. Emits the packages once reloaded.
 */
public class ForceGetPackagesUseCase extends UseCase<List<Package>, Void> {
    private final EconomyManager economyManager;

    @Inject
    ForceGetPackagesUseCase(EconomyManager economyManager,
                            MemoryLeakMonitor memoryLeakMonitor,
                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<List<Package>> buildUseCaseObservable(Void aVoid) {
        // The method reference inside defer means forceGetPackages runs once per subscription
        // rather than at build time, so resubscribing triggers another reload; the Void input is
        // ignored.
        return Observable.defer(economyManager::forceGetPackages);
    }
}
