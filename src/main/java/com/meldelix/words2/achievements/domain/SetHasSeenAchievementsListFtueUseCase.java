/*
 * Marks the achievements list first-time notice as seen through the repository, then emits true
 * once.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenAchievementsListFtueUseCase extends UseCase<Boolean, Boolean> {
    private AchievementsRepository achievementsRepository;

    @Inject
    public SetHasSeenAchievementsListFtueUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsRepository achievementsRepository
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsRepository = achievementsRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean param) {
        // The Boolean parameter is ignored. Because of defer, nothing is written until
        // subscription, and each new subscription writes again.
        return Observable.defer(this::markSeenObservable);
    }

    private Observable markSeenObservable() {
        // Unlike the game-list flag, this repository call takes no value, so what gets stored is
        // decided entirely inside the repository.
        achievementsRepository.setHasSeenAchievementsListFtue();

        return Observable.just(true);
    }
}
