/*
 * Use case with no input that hands subscribers the repository's user-state observable, to run on
 * the two named schedulers it passes to the UseCase base.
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
 * Emits the stored GDPR user state, then every later change of it.
 */
public class GetGdprUserStateUseCase extends UseCase<GdprUserState, Void> {
    private final GdprRepository repository;

    @Inject
    public GetGdprUserStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberThread,
                                   @Named("scheduler_observer") Scheduler observerThread,
                                   GdprRepository repository) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.repository = repository;
    }

    /**
     * The Void parameter carries nothing, and the repository is asked again on every build.
     */
    @Override
    public Observable<GdprUserState> buildUseCaseObservable(Void aVoid) {
        return repository.getGdprUserState();
    }
}
