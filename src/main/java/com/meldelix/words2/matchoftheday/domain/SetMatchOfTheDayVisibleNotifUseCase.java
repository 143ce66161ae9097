/*
 * Wraps the manager's opt-in setter as an Rx use case. The Boolean input is written through
 * setUserEnabled when the observable is subscribed, and the stream then emits true and completes.
 * The base UseCase receives the leak monitor and both schedulers.
 */
package com.meldelix.words2.matchoftheday.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Boolean> {

    @NonNull
    private MatchOfTheDayManager matchOfTheDayManager;


    /**
     * Both schedulers share the Scheduler type; the named qualifiers decide which binding is used
     * for subscribing and which for observing.
     */
    @Inject
    public SetMatchOfTheDayVisibleNotifUseCase(@NonNull MatchOfTheDayManager matchOfTheDayManager,
                                               @NonNull MemoryLeakMonitor memoryLeakMonitor,
                                               @Named("scheduler_subscriber") @NonNull Scheduler threadExecutor,
                                               @Named("scheduler_observer") @NonNull Scheduler postExecutionThread) {
        super(memoryLeakMonitor, threadExecutor, postExecutionThread);
        this.matchOfTheDayManager = matchOfTheDayManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean userEnabled) {
        // defer postpones the write until subscription, so building the observable has no side
        // effect and each subscription writes again.
        return Observable.defer(() -> applyUserEnabled(userEnabled));
    }

    private Observable applyUserEnabled(Boolean userEnabled) {

        // A null input throws on unboxing here, and defer delivers that to the subscriber as an
        // error.
        matchOfTheDayManager.setUserEnabled(userEnabled.booleanValue());

        // Emits true whatever value was written.
        return Observable.just(true);
    }

}
