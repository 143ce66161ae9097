/*
 * Use case that reports whether miscellaneous notifications are enabled in the user's preferences,
 * emitting that single Boolean and then completing.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences userPreferences;

    @Inject
    public GetLeaderboardAndMoreNotifUseCase(Words2UserPreferences userPreferences,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        // The leak monitor and both schedulers go only to the UseCase base; this class keeps just
        // the preferences.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;

    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void nothing) {
        // defer postpones the preference read until subscription, so each subscriber gets the
        // value current at that moment rather than one captured when the observable was built. The
        // Void argument is ignored.
        return Observable.defer(() -> observeMiscNotificationsEnabled());
    }

    private Observable observeMiscNotificationsEnabled() {
        return Observable.just(userPreferences.areMiscNotificationsEnabled());
    }
}
