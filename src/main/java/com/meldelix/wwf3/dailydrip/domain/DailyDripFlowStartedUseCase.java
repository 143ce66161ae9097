package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class DailyDripFlowStartedUseCase extends UseCase<Void, Void> {
    private W3DailyDripManager dripManager;

        @Inject
    public DailyDripFlowStartedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                        @Named("scheduler_observer") Scheduler observeScheduler,
                                        W3DailyDripManager manager) {
        // Subscriber scheduler first, then observer scheduler, as the named qualifiers state; both
        // are Scheduler, so the compiler cannot catch a swap.
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void ignored) {
        // The manager call waits until subscription, so each subscription calls onFlowStarted once
        // and building alone does nothing; the result completes at once without items.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                dripManager.onFlowStarted();
                return Observable.empty();
            }
        });
    }
}
