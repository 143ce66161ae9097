/*
 * Use case that asks AchievementsManager for the XP goal of a level, taking the level number as
 * its parameter. The base UseCase sets up scheduling and leak tracking from the injected monitor
 * and the named schedulers.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the xp needed to finish the given level. Nothing is read until subscription.
 */
public class GetLevelXpGoalUseCase extends UseCase<Long, Long> {
    private final AchievementsManager achievementsManager;

    @Inject
    public GetLevelXpGoalUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsManager achievementsManager
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsManager = achievementsManager;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final Long param) {
        // The manager is only called on subscription, so each subscriber triggers its own lookup.
        return Observable.defer(() -> achievementsManager.getLevelXpGoal(param));
    }
}
