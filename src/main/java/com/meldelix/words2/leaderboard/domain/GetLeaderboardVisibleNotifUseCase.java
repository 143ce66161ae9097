/*
 * A use case with no input whose observable emits one Boolean, read from
 * Words2UserPreferences.isLeaderboardShowMeEnabled, and completes. The memory leak monitor and the
 * two named schedulers go to the UseCase base.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the player shows on the leaderboard.
 */
public class GetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Void> {
    /**
     * Source of the show-me setting; this class only reads it.
     */
    private final Words2UserPreferences preferences;

    @Inject
    public GetLeaderboardVisibleNotifUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    /**
     * The Void argument is ignored, so callers can pass null.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Deferred so the setting is read on each subscription, not when the observable is built.
        return Observable.defer(() -> Observable.just(preferences.isLeaderboardShowMeEnabled()));
    }
}
