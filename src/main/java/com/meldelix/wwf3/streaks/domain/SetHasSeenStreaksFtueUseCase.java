/*
 * Stores the FTUE-seen flag through StreaksRepository when the use case runs, and emits a single
 * null once the write has been handed off.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Stores whether the player has seen the streaks FTUE.
 */
public class SetHasSeenStreaksFtueUseCase extends UseCase<Void, Boolean> {
    private final StreaksRepository streaksRepository;

    @Inject
    public SetHasSeenStreaksFtueUseCase(StreaksRepository streaksRepository,
                                        MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeOn,
                                        @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.streaksRepository = streaksRepository;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Boolean hasSeen) {
        // fromCallable defers the write until subscription, so building the observable alone
        // stores nothing. A null Boolean is unboxed for setHasSeenFtue, throws inside the callable
        // and reaches subscribers as an error.
        return Observable.fromCallable(() -> {
            streaksRepository.setHasSeenFtue(hasSeen);
            return null;
        });
    }
}
