/*
 * Wraps the contacts manager's opt-in flag as a UseCase that takes no input. The leak monitor and
 * the two named schedulers are handed to the UseCase base class.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the player has opted in to finding friends from the device contacts.
 */
public class GetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Void> {
    private final W2ContactsManager contactsManager;

    @Inject
    public GetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Deferred so the setting is read on each subscription, not when the observable is built.
        return Observable.defer(() -> Observable.just(contactsManager.hasPlayerOptedIn()));
    }
}
