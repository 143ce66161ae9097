/*
 * Saves the word-of-the-day notification toggle through Words2UserPreferences when subscribed and
 * emits true. The build method defers to a static helper that receives the instance, reads its
 * private preferences field and writes the Boolean.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWOTDNotifToggleUseCase extends UseCase<Boolean,Boolean> {
    private Words2UserPreferences mpreferences;

    @Inject
    public SetWOTDNotifToggleUseCase(Words2UserPreferences userPreferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mpreferences = userPreferences;
    }

    /**
     * Deferred, so nothing is written until a subscriber arrives.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean preference) {
        return Observable.defer(() -> {
            return applyWotdNotifToggle(this,preference);
        });
    }
    /**
     * Emits one true for both true and false inputs.
     */
    public static Observable applyWotdNotifToggle(SetWOTDNotifToggleUseCase setWOTDNotifToggleUseCase,
                                           Boolean preference){
        setWOTDNotifToggleUseCase.mpreferences.setWordOfTheDayNotificationsEnabled(preference);
        return Observable.just(true);
    }

}
