/*
 * Saves the notification-sounds preference passed as input and emits true once. Because the write
 * sits inside a deferred observable, it runs at each subscription. Subscribing twice writes twice,
 * and building without subscribing writes nothing.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences preferences;

    @Inject
    public SetNotificationsSoundsSettingsUseCase(Words2UserPreferences prefs, MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        preferences = prefs;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean bool) {
        return Observable.defer(() -> applyNotificationSoundsSetting(bool));
    }

    private Observable applyNotificationSoundsSetting(Boolean isSoundsEnabled) {
        // Writes through setNotificationSoundsEnabled, which is a separate preference from the
        // game-sounds flag that SetGameSoundsSettingsUseCase sets.
        preferences.setNotificationSoundsEnabled(isSoundsEnabled);
        return Observable.just(true);
    }

}
