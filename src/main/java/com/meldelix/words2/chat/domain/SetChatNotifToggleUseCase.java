/*
 * Stores the chat notification setting in Words2UserPreferences and emits, through an RxJava
 * Observable, the value read back after the write. Building the observable changes nothing; the
 * write happens only on subscription.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetChatNotifToggleUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences mPreferences;

    @Inject
    public SetChatNotifToggleUseCase(Words2UserPreferences preferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mPreferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean value) {
        // Deferred so the write runs once per subscription; subscribing twice writes the value
        // twice.
        return Observable.defer(
                () -> applyChatNotifToggle(value)
        );
    }

    private Observable<Boolean> applyChatNotifToggle(Boolean value) {
        mPreferences.setChatNotificationsEnabled(value);
        // Emits what the preferences report after the write rather than echoing the argument, so
        // the subscriber sees the stored state.
        return Observable.just(mPreferences.areChatNotificationsEnabled());
    }
}
