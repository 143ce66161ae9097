/*
 * Counts store packages that are flagged new and that the repository has not recorded as seen,
 * then emits that count as a single Integer. Deferring the work means the package list and the
 * seen flags are read afresh on each subscription rather than when the observable is built.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUnseenPackageCountUseCase extends UseCase<Integer, Void> {
    private final EconomyManager economyManager;
    private final EconomyRepository economyRepository;

    @Inject
    public GetUnseenPackageCountUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") Scheduler observingScheduler,
                                        EconomyManager economyManager,
                                        EconomyRepository economyRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observingScheduler);
        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void params) {
        return Observable.defer(this::countUnseenPackages);
    }

    private Observable<Integer> countUnseenPackages() {
        // count() emits exactly one value, only after getStorePackages completes, and emits 0 when
        // no package matches. If that source never completes, nothing is emitted.
        return economyManager.getStorePackages()
                             .filter(p -> isUnseenPackage(p))
                             .count();
    }

    private Boolean isUnseenPackage(Package p) {
        // The && short-circuits, so the repository is queried only for packages whose isNew() is
        // true.
        return p.isNew()
               && !economyRepository.getStorePackageSeen(p);
    }


}
