/*
 * Use case whose Boolean input says whether to mark the coin cap FTUE flag as seen. On
 * subscription it writes the flag through the economy repository when asked, then reads the flag
 * back, so the emitted value reflects what the repository reports rather than the input.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records that the user has seen the coin cap explanation; emits whether it is recorded as seen.
 */
public class SetCoinCapFtueSeenUseCase extends UseCase<Boolean, Boolean> {
    private final EconomyRepository economyRepository;

    @Inject
    SetCoinCapFtueSeenUseCase(EconomyRepository economyRepository,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean seen) {
        // Seeing the explanation cannot be undone, so false leaves the flag as it is.
        return Observable.fromCallable(() -> {
            // With seen true the flag is written and then read back. With false nothing is written
            // and the stored value is emitted, which may already be true.
            if (seen) {
                economyRepository.markCoinCapFtueAsSeen();
            }
            return economyRepository.getCoinCapFtueSeen();
        });
    }
}
