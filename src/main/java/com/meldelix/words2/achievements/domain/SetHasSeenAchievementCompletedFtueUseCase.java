/*
 * Records through AchievementsManager that the completed-achievement first-time notice has been
 * seen, then emits true.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenAchievementCompletedFtueUseCase extends UseCase<Boolean, Boolean> {
    private AchievementsManager achievementsManager;

    @Inject
    public SetHasSeenAchievementCompletedFtueUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsManager achievementsManager
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsManager = achievementsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean param) {
        // The incoming Boolean is ignored. defer keeps the write from happening until subscription
        // and repeats it for every subscriber.
        return Observable.defer(this::markSeenObservable);
    }

    private Observable markSeenObservable() {
        // The manager call runs before true is emitted, so subscribers see true only after the
        // flag is set. Anything thrown here reaches subscribers as an error through defer.
        achievementsManager.markCompletedFtueSeen();

        return Observable.just(true);
    }
}
