/*
 * Use case that saves the user's app tracking opt-in to user preferences and emits true. The
 * MemoryLeakMonitor and the two schedulers are handed to the UseCase base class.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetOptimizeAppNofiUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SetOptimizeAppNofiUseCase(Words2UserPreferences userPreferences, MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean optimizeAppNotif) {
        // defer delays the preference write until subscription, so building the observable changes
        // nothing and each subscription writes again.
        return Observable.defer(() -> updateAppTrackingOption(optimizeAppNotif));
    }

    private Observable updateAppTrackingOption(Boolean optimizeAppNotif) {
        this.userPreferences.setAppTrackingOption(optimizeAppNotif);
        // Emits true after any write, whatever value was stored.
        return Observable.just(true);
    }
}
