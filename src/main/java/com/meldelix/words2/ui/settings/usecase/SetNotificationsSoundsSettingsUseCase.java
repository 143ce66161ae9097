/*
 * Stores the notification-sounds preference when an Rx subscription runs and reports success.
 * buildUseCaseObservable defers to the static helper, which writes the Boolean through
 * Words2UserPreferences and then emits true. The leak monitor and the two named schedulers go
 * straight to the UseCase base.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences mpreferences;

    @Inject
    public SetNotificationsSoundsSettingsUseCase(Words2UserPreferences userPreferences,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mpreferences = userPreferences;
    }


    /**
     * Observable.defer postpones the preference write until subscription, so building the
     * observable changes nothing and each subscription writes again.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean preference) {
        return Observable.defer(() -> {
            return applyNotificationSoundsSetting(this,preference);
        });
    }

    /**
     * Static, so it reaches the private preferences field through the passed instance. It always
     * emits a single true after the write, whatever the value.
     */
    public static Observable applyNotificationSoundsSetting(SetNotificationsSoundsSettingsUseCase notificationsSoundsSettingsUseCase,
                                                     Boolean preference){
        notificationsSoundsSettingsUseCase.mpreferences.setNotificationSoundsEnabled(preference);
        return Observable.just(true);

    }

}
