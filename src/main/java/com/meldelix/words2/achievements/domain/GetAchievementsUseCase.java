/*
 * Use case that emits the full list of stored achievements from AchievementsRepository. It takes
 * no parameter, hence Void. It hands the leak monitor and the subscriber and observer schedulers
 * to the base UseCase.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits every stored achievement. Nothing is read until subscription.
 */
public class GetAchievementsUseCase extends UseCase<List<Achievement>, Void> {
    private final AchievementsRepository achievementsRepository;

    @Inject
    public GetAchievementsUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsRepository achievementsRepository
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsRepository = achievementsRepository;
    }

    @Override
    public Observable<List<Achievement>> buildUseCaseObservable(final Void param) {
        // Deferred, so the repository is queried per subscription. Each subscriber gets its own
        // read rather than a result fixed at build time.
        return Observable.defer(() -> achievementsRepository.getAchievements());
    }
}
