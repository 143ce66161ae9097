/*
 * A use case that emits the player's stored app tracking preference as a single Boolean and takes
 * no input (Void). Threading and leak monitoring are handed to the UseCase base class through the
 * named subscriber and observer schedulers.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Whether the player lets the app look at which other apps are installed.
 */
public class GetOptimizeAppNotifUseCase extends UseCase<Boolean, Void> {
    private final Words2UserPreferences userPreferences;

    @Inject
    public GetOptimizeAppNotifUseCase(Words2UserPreferences userPreferences, MemoryLeakMonitor memoryLeakMonitor,
                                      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                      @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer delays reading the preference until subscription, so each subscriber gets the
        // value stored at that moment; Observable.just alone would read it once, when the
        // observable is built.
        return Observable.defer(() -> Observable.just(userPreferences.getAppTrackingOption()));
    }
}
