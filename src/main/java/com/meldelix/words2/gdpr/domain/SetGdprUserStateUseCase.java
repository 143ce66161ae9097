/*
 * Use case whose input is the new GdprUserState. It forwards that value to the repository and
 * returns the repository's observable, run on the named subscriber and observer schedulers.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Stores a new GDPR user state; watchers are told only when it differs from the stored one.
 */
public class SetGdprUserStateUseCase extends UseCase<GdprUserState, GdprUserState> {
    private final GdprRepository repository;

    @Inject
    public SetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberThread,
                                   @Named("scheduler_observer") Scheduler observerThread,
                                   GdprRepository repository) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.repository = repository;
    }

    /**
     * The state is handed to the repository unchanged; this class neither checks it nor compares
     * it with the stored value.
     */
    @Override
    public Observable<GdprUserState> buildUseCaseObservable(GdprUserState state) {
        return repository.setGdprUserState(state);
    }
}
