/*
 * Use case that stores the user's miscellaneous-notification setting and emits true once the
 * preference has been written.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SetLeaderboardAndMoreNotifUseCase(Words2UserPreferences userPreferences,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;

    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean b) {
        // defer makes the write happen on each subscription, not when the observable is built, so
        // subscribing twice writes the preference twice.
        return Observable.defer(() -> applyMiscNotifications(b));
    }

    private Observable applyMiscNotifications(Boolean areMiscNotificationsEnabled) {
        userPreferences.setMiscNotificationsEnabled(areMiscNotificationsEnabled);
        // The emitted true only signals that the write ran and does not echo the stored value;
        // passing false still emits true.
        return Observable.just(true);
    }
}
