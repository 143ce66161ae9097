/*
 * Use case that emits whether the player has opted in to finding friends from contacts, as
 * reported by W2ContactsManager. The base UseCase gets the leak monitor and named schedulers, and
 * the observable defers the check to subscription time.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Void> {
    private W2ContactsManager contactsManager;

    @Inject
    public GetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subSchedule, @Named("scheduler_observer") Scheduler obsSchedule) {
        super(memoryLeakMonitor, subSchedule, obsSchedule);

        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Defer postpones the hasPlayerOptedIn call until subscription, so each subscriber gets
        // the opt-in state at that moment.
        return Observable.defer(() -> fetchFindFriendsOptIn(this));
    }

    /**
     * Wraps the one Boolean from hasPlayerOptedIn in an observable that emits it and completes.
     */
    private static Observable<Boolean> fetchFindFriendsOptIn(GetFindFriendsFromContactNotifUseCase useCase) {
        return Observable.just(useCase.contactsManager.hasPlayerOptedIn());
    }
}
