/*
 * Reads the game-sounds flag from user preferences and emits it as a single Boolean.
 * buildUseCaseObservable defers the read, so each subscription sees the preference value at that
 * moment rather than the value when the observable was built.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameSoundsSettingsUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences preferences;

    @Inject
    public GetGameSoundsSettingsUseCase(Words2UserPreferences prefs, MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        preferences = prefs;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        return Observable.defer(this::loadGameSoundsEnabled);
    }

    private Observable loadGameSoundsEnabled() {
        // The input is unused; one value is emitted and the stream completes.
        return Observable.just(preferences.isSoundsEnabled());
    }

}
