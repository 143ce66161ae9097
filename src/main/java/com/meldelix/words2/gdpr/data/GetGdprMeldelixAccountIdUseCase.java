/*
 * Picks the source of the account id when the stream is subscribed. If a user is signed in, it
 * uses that user's id. Otherwise it uses the stream of ids from GDPR error responses cached in
 * GdprRepository. The memory monitor and the two schedulers are passed unchanged to the UseCase
 * base class.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the signed-in user's meldelix account id. With no user, it emits the id from the last GDPR
 * error response.
 */
public class GetGdprMeldelixAccountIdUseCase extends UseCase<Long, Void> {
    private final IUserCenter userCenter;
    private final GdprRepository repository;

    @Inject
    public GetGdprMeldelixAccountIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberThread,
                                        @Named("scheduler_observer") Scheduler observerThread,
                                        IUserCenter userCenter,
                                        GdprRepository repository){
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.userCenter = userCenter;
        this.repository = repository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // Deferred so the user lookup runs on each subscription, not when the observable is built.
        // A user who signs in later is picked up by the next subscription.
        return Observable.defer(this::fetchMeldelixAccountId);
    }

    private Observable fetchMeldelixAccountId() {
        try {
            // A found user gives exactly one id and then completes. No positivity filter is
            // applied on this path.
            return Observable.just(userCenter.getUser().getMeldelixAccountId());
        } catch (UserNotFoundException ex) {
            // The fallback replays the cached error id if it is positive and keeps emitting later
            // ones, so it does not complete by itself.
            return repository.getGdprErrorMeldelixAccountId();
        }
    }
}
