package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class SetDailyDripOnClaimAnimSeenUseCase extends UseCase<Void, Boolean> {
    private W3DailyDripManager dripManager;

    @Inject
    public SetDailyDripOnClaimAnimSeenUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                        @Named("scheduler_observer") Scheduler observeScheduler,
                                        W3DailyDripManager manager) {
        // Subscriber scheduler first, observer second, as the named qualifiers require; both share
        // the Scheduler type.
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean seen) {
        // defer delays the write until subscription, so each subscription stores the flag again
        // and building the observable alone stores nothing; the empty result then just completes.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                dripManager.setOnClaimAnimSeen(seen);
                return Observable.empty();
            }
        });
    }
}
