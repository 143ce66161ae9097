/*
 * Reads whether solo-challenge auto start is enabled from the user preferences and emits that
 * value once through the base UseCase. The preference is read when a subscriber subscribes, not
 * when the observable is built, so each subscription sees the value stored at that moment.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloChallengeAutoStartUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences preferences;

    @Inject
    public GetSoloChallengeAutoStartUseCase(Words2UserPreferences preferences,
                                            MemoryLeakMonitor memoryLeakMonitor,
                                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The defer moves the preference read to subscription time; with a bare Observable.just
        // here, a value toggled later by the matching setter would be missed by an observable
        // built earlier.
        return Observable.defer(() -> loadAutoStartEnabled());
    }

    private Observable<Boolean> loadAutoStartEnabled() {
        return Observable.just(preferences.isAutoStartEnabled());
    }
}
