package com.meldelix.words2.vibration.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * A {@link UseCase} to get the current vibration settings status.
 */
public class GetVibrationSettingsUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences userPreferences;

    @Inject
    public GetVibrationSettingsUseCase(Words2UserPreferences userPreferences,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        // Both schedulers share the Scheduler type, so the compiler cannot catch a swap;
        // subscriber must come before observer here.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    /**
     * This method builds the use case observable that is executed. The task of the use case is loading the current vibration setting
     * @param arg The argument
     * @return An {@link Observable} which return the current vibration setting
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void arg) {
        // Defer postpones the preference read until subscription, so each subscriber gets the
        // value stored at that moment rather than when the observable was built.
        return Observable.defer(this::loadVibrationSetting);
    }

    private Observable loadVibrationSetting() {
        return Observable.just(userPreferences.isNotificationVibrationEnabled());
    }
}
