/*
 * Chains two steps. The current-user id use case supplies an id, and each id is passed to
 * GdprRepository.fetchComplianceUrl. That method returns the anonymous URL when the id is -1, and
 * otherwise fetches a pin and formats the personal URL. The memory monitor and schedulers go
 * unchanged to the UseCase base class.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Turns the current user's meldelix id into the GDPR compliance page URL.
 */
public class GetGdprComplianceUrlUseCase extends UseCase<String, Void> {
    private final GdprRepository repository;
    private final GetCurrentUserMeldelixIdUseCase currentUserMeldelixIdUseCase;

    @Inject
    public GetGdprComplianceUrlUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberThread,
                                       @Named("scheduler_observer") Scheduler observerThread,
                                       GdprRepository repository,
                                       GetCurrentUserMeldelixIdUseCase currentUserMeldelixIdUseCase) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.repository = repository;
        this.currentUserMeldelixIdUseCase = currentUserMeldelixIdUseCase;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        // The inner use case is composed through buildUseCaseObservable, so its stream becomes
        // part of this one and is subscribed along with it. flatMap starts a separate URL fetch
        // for each emitted id and merges the results in the order they finish.
        return currentUserMeldelixIdUseCase.buildUseCaseObservable(null)
                .flatMap(this.repository::fetchComplianceUrl);
    }
}
