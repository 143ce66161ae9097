/*
 * Writes the store introduction's seen flag through the repository and emits whatever the
 * repository's observable emits. It takes no input, has no logic of its own, and passes its
 * schedulers to the UseCase base class.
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
 * Records that the user has seen the store introduction.
 */
public class MarkStoreFtueAsSeenUseCase extends UseCase<Boolean, Void> {
    private final EconomyRepository economyRepository;

    @Inject
    MarkStoreFtueAsSeenUseCase(EconomyRepository economyRepository,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // defer with the method reference calls the repository once per subscription and never at
        // build.
        return Observable.defer(economyRepository::markStoreFtueAsSeen);
    }
}
