/*
 * Wraps the user center's current user id lookup in an Observable for the UseCase base, which
 * receives the leak monitor and both schedulers. The lookup runs when the Observable is
 * subscribed, and it either emits one id and completes or fails with the not-found exception.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Returns the signed-in user's id, or signals UserNotFoundException through onError when nobody is
 * signed in.
 */
public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {
    private final Words2UserCenter userCenter;

    @Inject
    public GetCurrentUserIdUseCase(Words2UserCenter userCenter, MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                   @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // defer reads the user at subscribe time, so each subscription sees the current user.
        return Observable.defer(() -> {
            try {
                // Emits exactly one id and then completes; the not-found case goes to onError
                // below instead of onNext.
                return Observable.just(this.userCenter.getUserId());
            } catch (UserNotFoundException e) {
                // Turning the exception into an error Observable keeps the failure inside the
                // stream, so subscribers receive it in onError.
                return Observable.error(e);
            }
        });
    }
}
