/*
 * Narrows the catalogue from EconomyManager.getAllPackages to caller-chosen identifiers.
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
 * Emits, as one list, the packages whose identifiers are given, in catalogue order. Identifiers
 * that match no package are left out, so the list may be empty.
 */
public class GetNamedPackagesUseCase extends UseCase<List<Package>, List<String>> {
    private final EconomyManager economyManager;

    @Inject
    GetNamedPackagesUseCase(EconomyManager economyManager,
                            MemoryLeakMonitor memoryLeakMonitor,
                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<List<Package>> buildUseCaseObservable(List<String> packageIdentifiers) {
        // Each emitted package is kept when its identifier is in the list, compared with equals;
        // for example, identifiers [a, c] over packages a, b, c yield [a, c], and repeating a in
        // the input still yields it once. toList emits only when getAllPackages completes.
        return Observable.defer(economyManager::getAllPackages)
                .filter(p -> packageIdentifiers.contains(p.packageIdentifier()))
                .toList();
    }
}
