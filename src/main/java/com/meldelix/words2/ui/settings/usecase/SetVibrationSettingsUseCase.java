/*
 * Saves the vibration preference through Words2UserPreferences.setVibrationEnabled when subscribed
 * and emits true. buildUseCaseObservable defers to a static helper that is given the instance so
 * it can reach the private field. The other constructor arguments go to the UseCase base
 * unchanged.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetVibrationSettingsUseCase extends UseCase<Boolean,Boolean> {

    private Words2UserPreferences mpreferences;
    @Inject
     public SetVibrationSettingsUseCase(Words2UserPreferences userPreferences,
                                        MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber")
                                        Scheduler subscriberScheduler,
                                        @Named("scheduler_observer")
                                        Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mpreferences = userPreferences;
    }


    /**
     * With defer, building the observable writes nothing; each subscription runs the write once.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean preference) {
        return Observable.defer(() -> {
            return applyVibrationSetting(this,preference);
        });
    }

    /**
     * Returns Observable.just(true) after the write, so the emitted value never reflects the
     * input.
     */
    public static Observable applyVibrationSetting(SetVibrationSettingsUseCase setVibrationsettingUseCase,
                                                    Boolean preference){
        setVibrationsettingUseCase.mpreferences.setVibrationEnabled(preference);
        return Observable.just(true);
    }

}
