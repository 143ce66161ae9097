/*
 * Turns a Boolean opt-in choice into a write on the contacts manager, exposed as a UseCase that
 * emits a Boolean. buildUseCaseObservable wraps setOptedIn in Observable.defer. As a result, the
 * write happens only when something subscribes, on the schedulers passed to the UseCase base.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Boolean> {
    private W2ContactsManager contactsManager;

    @Inject
    public SetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observableScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observableScheduler);

        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean setChecked) {
        // Because of defer, setOptedIn runs once per subscription. Calling it directly here would
        // write at build time, even if nothing ever subscribed.
        return Observable.defer(() -> SetFindFriendsFromContactNotifUseCase.this.setOptedIn(setChecked));
    }

    /**
     * Starts the write and returns Observable.just(true) at once. Subscribers therefore get true
     * and completion without waiting for the callback, whatever the outcome of the write.
     */
    private Observable setOptedIn(Boolean isOptedIn) {
        // Both callback methods are empty, so neither the result nor an error code reaches the
        // subscriber.
        contactsManager.setUserOptedIn(isOptedIn, new AppModelCallback<Boolean>() {
            @Override
            public void onComplete(Boolean result) { }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) { }
        });
        return Observable.just(true);
    }
}
