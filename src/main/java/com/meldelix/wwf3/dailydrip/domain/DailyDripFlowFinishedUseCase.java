package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class DailyDripFlowFinishedUseCase extends UseCase<Void, Boolean> {
    private W3DailyDripManager dripManager;

    @Inject
    public DailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                        @Named("scheduler_observer") Scheduler observeScheduler,
                                        W3DailyDripManager manager) {
        // The schedulers go to the UseCase base with the subscriber one first, matching their
        // named qualifiers; swapping them would still compile.
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean finished) {
        // defer holds back onFlowFinished until subscription, so building the observable has no
        // effect and each subscription calls the manager once; the empty observable then completes
        // without emitting.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                dripManager.onFlowFinished(finished);
                return Observable.empty();
            }
        });
    }
}
