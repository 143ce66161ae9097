/*
 * Reads the Word of the Day notification preference and emits it as a single Boolean; the leak
 * monitor and the two named schedulers are passed straight to the UseCase base class.
 */
package com.meldelix.words2.wordoftheday.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWOTDNotifToggleUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    @Inject
    public GetWOTDNotifToggleUseCase(Words2UserPreferences preferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void args) {
        // defer postpones the preference read until subscription, so each subscription gets the
        // value stored at that moment rather than one captured when the observable was built.
        return Observable.defer(() -> this.getNotifToggleObservable());
    }

    private Observable getNotifToggleObservable() {
        return Observable.just(this.preferences.areWordOfTheDayNotificationsEnabled());
    }
}
