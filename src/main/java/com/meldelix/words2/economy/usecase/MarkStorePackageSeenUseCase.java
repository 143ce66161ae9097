/*
 * Records through the economy repository that a store package has been seen, wrapped as a UseCase
 * that yields an Observable of Boolean; the leak monitor and the two named schedulers go to the
 * base class.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkStorePackageSeenUseCase extends UseCase<Boolean, com.meldelix.wfframework.economy.Package> {

    private EconomyRepository economyRepository;

    @Inject
    public MarkStorePackageSeenUseCase(EconomyRepository economyRepository,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final com.meldelix.wfframework.economy.Package pack) {
        // Deferring means markStorePackageSeen runs only when the returned Observable is
        // subscribed, and again on each new subscription, not when the use case builds it.
        return Observable.defer(() -> economyRepository.markStorePackageSeen(pack));
    }
}
