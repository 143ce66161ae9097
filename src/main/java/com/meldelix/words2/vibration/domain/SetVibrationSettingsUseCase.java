package com.meldelix.words2.vibration.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * A {@link UseCase} to set the current vibration settings status
 */
public class SetVibrationSettingsUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SetVibrationSettingsUseCase(Words2UserPreferences userPreferences,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    /**
     * This method builds the use case observable that is executed. Stores the vibration setting and emits true
     *
     * @param enableVibration Whether vibration should be enabled
     * @return An {@link Observable} which emits true once the vibration setting is saved
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enableVibration) {
        // Deferred so the preference is written only when subscribed, and again on every
        // subscription; merely building the observable stores nothing.
        return Observable.defer(() -> saveVibrationSetting(enableVibration));
    }

    private Observable saveVibrationSetting(Boolean enable) {
        // The write completes before anything is emitted, so a subscriber receiving true can rely
        // on the setting already being stored. The emitted true does not echo the argument; it is
        // sent when disabling too.
        userPreferences.setNotificationVibrationEnabled(enable);
        return Observable.just(true);
    }
}
