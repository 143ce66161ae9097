/*
 * Reports how many completed achievement tiers the repository holds, as a Long. On subscription,
 * the repository's completed-tier list is flat-mapped into a single count equal to the list size.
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
import rx.functions.Func1;

public class GetNumCompletedAchievementTiersUseCase extends UseCase<Long, Void> {
    private final AchievementsRepository achievementsRepository;

    @Inject
    public GetNumCompletedAchievementTiersUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final AchievementsRepository achievementsRepository
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsRepository = achievementsRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final Void param) {
        // defer postpones the repository query to subscription time, so each subscriber gets a
        // count taken at that moment.
        return Observable.defer(this::completedTiersCountObservable);
    }

    private Observable completedTiersCountObservable() {
        // Each list the repository emits becomes one count; if it emits several lists, subscribers
        // see several counts.
        Observable<Long> tiersCount = achievementsRepository.getCompletedTiers()
                .flatMap((Func1<List, Observable<Long>>) GetNumCompletedAchievementTiersUseCase::countTiers);
        return tiersCount;
    }

    /**
     * An empty list yields 0. The int size widens to long with no loss, so a list of 12 items
     * emits 12L.
     */
    private static Observable countTiers(final List createdProgressionAchievements) {
        long numTiers = createdProgressionAchievements.size();

        return Observable.just(numTiers);
    }
}
