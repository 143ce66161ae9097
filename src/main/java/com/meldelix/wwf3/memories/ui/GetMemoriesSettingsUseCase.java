/*
 * Reads whether memories are enabled from the user preferences and offers the answer as a
 * one-value Rx stream to the UseCase base class, which receives the leak monitor and the two named
 * schedulers.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMemoriesSettingsUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences preferences;

    @Inject
    public GetMemoriesSettingsUseCase(Words2UserPreferences userPreferences,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        preferences = userPreferences;
    }

    private Observable memoriesEnabledObservable() {
        return Observable.just(preferences.isMemoriesEnabled());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void data) {
        // defer postpones the preference read until each subscription, so every subscriber sees
        // the value current at that moment rather than one captured when the observable was built.
        return Observable.defer(() -> memoriesEnabledObservable());
    }
}
