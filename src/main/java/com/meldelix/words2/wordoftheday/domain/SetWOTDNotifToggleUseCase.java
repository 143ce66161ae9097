/*
 * Writes the Word of the Day notification preference and emits true once the write is done; the
 * leak monitor and the two named schedulers go to the UseCase base class.
 */
package com.meldelix.words2.wordoftheday.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWOTDNotifToggleUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences preferences;

    @Inject
    public SetWOTDNotifToggleUseCase(Words2UserPreferences preferences,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean args) {
        // defer keeps the write from running when the observable is built; it runs once per
        // subscription, so subscribing twice writes twice.
        return Observable.defer(() -> this.saveNotifToggle(args));
    }

    private Observable saveNotifToggle(Boolean toggleBool) {
        this.preferences.setWordOfTheDayNotificationsEnabled(toggleBool);
        // Emits true whatever value was written, so a subscriber learns that the save ran, not
        // what the new setting is.
        return Observable.just(true);
    }
}
