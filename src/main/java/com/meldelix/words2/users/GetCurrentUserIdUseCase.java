/*
 * Supplies the current user's id as an RxJava Observable, passing the leak monitor and the two
 * named schedulers to the UseCase base class; the Void parameter carries no input.
 */
package com.meldelix.words2.users;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {
    private final Words2UserCenter userCenter;

    @Inject
    public GetCurrentUserIdUseCase(Words2UserCenter userCenter, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler scheduler_subscriber,
                                   @Named("scheduler_observer") Scheduler scheduler_observer) {
        super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // defer makes the user lookup happen on each subscription rather than when the Observable
        // is built, and a UserNotFoundException becomes an onError signal instead of being thrown
        // to the caller.
        return Observable.defer(() -> {
            try {
                return Observable.just(this.userCenter.getUserId());
            } catch (UserNotFoundException e) {
                return Observable.error(e);
            }
        });
    }
}
