/*
 * Emits the user's notification-sound preference as a single Boolean through the UseCase base,
 * which receives the leak monitor and the subscribe and observe schedulers.
 */
package com.meldelix.words2.pushnotification.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences mWords2UserPreferences;

    @Inject
    public GetNotificationsSoundsSettingsUseCase(Words2UserPreferences words2UserPreferences,
                                                 MemoryLeakMonitor memoryLeakWatcher,
                                                 @Named("scheduler_subscriber") Scheduler subscribeOn,
                                                 @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakWatcher, subscribeOn, observeOn);
        mWords2UserPreferences = words2UserPreferences;
    }

    /**
     * defer() postpones reading the preference until subscription, so each subscriber gets the
     * value stored at that time rather than when the observable was built; the Void input is
     * ignored.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        return Observable.defer(() -> Observable.just(mWords2UserPreferences.areNotificationSoundsEnabled()));
    }
}
