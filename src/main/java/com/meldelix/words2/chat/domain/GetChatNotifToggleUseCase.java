/*
 * Reports whether chat notifications are enabled as an RxJava Observable that emits the value
 * stored in Words2UserPreferences once and then completes. The memory monitor and the two
 * schedulers go to the base UseCase, and this class only supplies the observable.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetChatNotifToggleUseCase extends UseCase<Boolean, java.lang.Void> {

    private Words2UserPreferences mPreferences;

    @Inject
    public GetChatNotifToggleUseCase(Words2UserPreferences preferences,
                                     MemoryLeakMonitor memoryMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryMonitor, subscriberScheduler, observerScheduler);
        mPreferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer moves the preference read to each subscription instead of build time, so a late or
        // repeated subscriber sees the value current at that moment.
        return Observable.defer(
                () -> buildChatNotifToggleObservable()
        );
    }

    private Observable<Boolean> buildChatNotifToggleObservable() {
        return Observable.just(mPreferences.areChatNotificationsEnabled());
    }
}
