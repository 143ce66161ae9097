/*
 * Wraps the current user's account id in an Observable: at subscribe time it loads the user from
 * the user center and reads the account id. When nobody is signed in the result is an error event;
 * otherwise the id goes out as one value followed by completion.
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
 * Returns the Meldelix account id of the signed-in user, or signals UserNotFoundException through
 * onError when nobody is signed in.
 */
public class GetCurrentUserMeldelixIdUseCase extends UseCase<Long, Void> {
    private final IUserCenter userCenter;

    @Inject
    public GetCurrentUserMeldelixIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                           @Named("scheduler_observer") Scheduler observeScheduler,
                                           IUserCenter userCenter) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // defer delays the lookup to each subscription, so a use case built before sign-in still
        // reports whichever user is current when it runs.
        return Observable.defer(() -> {
            try {
                return Observable.just(this.userCenter.getUser().getMeldelixAccountId());
            } catch (UserNotFoundException e) {
                return Observable.error(e);
            }
        });
    }
}
