/*
 * Use case that looks up one stored achievement with its tiers through AchievementsRepository; the
 * parameter is the achievement's server id. The base UseCase receives the leak monitor and the two
 * named schedulers, and this class only supplies the Observable to run.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits one stored achievement, by server id, with its tiers. Nothing is read until subscription.
 */
public class GetAchievementWithTiersUseCase extends UseCase<AchievementWithTiers, Long> {
    private final AchievementsRepository achievementsRepository;

    @Inject
    public GetAchievementWithTiersUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsRepository achievementsRepository
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsRepository = achievementsRepository;
    }

    @Override
    public Observable<AchievementWithTiers> buildUseCaseObservable(final Long param) {
        // defer makes the repository call on each subscription rather than when the Observable is
        // built. So resubscribing reads the store again, and the id reaches the repository only at
        // that point.
        return Observable.defer(() -> achievementsRepository.getAchievementWithTiers(param));
    }
}
