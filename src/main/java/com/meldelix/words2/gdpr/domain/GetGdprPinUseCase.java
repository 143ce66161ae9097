/*
 * Emits a GDPR pin. Each id from the current-user id use case is sent to
 * GdprRepository.getGdprPin, which asks GdprApi for the pin of that id under the injected app id.
 * The memory monitor and schedulers go unchanged to the UseCase base class.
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
 * Emits the GDPR pin for the current user's meldelix id.
 */
public class GetGdprPinUseCase extends UseCase<String, Void> {
    private final GetCurrentUserMeldelixIdUseCase currentUserMeldelixIdUseCase;
    private final GdprRepository repository;

    @Inject
    public GetGdprPinUseCase(MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberThread,
                             @Named("scheduler_observer") Scheduler observerThread,
                             GetCurrentUserMeldelixIdUseCase currentUserMeldelixIdUseCase,
                             GdprRepository repository) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.currentUserMeldelixIdUseCase = currentUserMeldelixIdUseCase;
        this.repository = repository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void aVoid) {
        // Unlike fetchComplianceUrl, there is no -1 check here. Every id the inner use case emits
        // goes to the pin request.
        return currentUserMeldelixIdUseCase.buildUseCaseObservable(null)
                .flatMap(this.repository::getGdprPin);
    }
}
