/*
 * Supplies the fixed, ordered list of achievement categories as a one-item Observable, with no
 * repository or user data involved; the leak monitor and both schedulers go straight to the
 * UseCase base through the constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAchievementCategoriesUseCase extends UseCase<List<AchievementCategory>, Void> {
    @Inject
    GetAchievementCategoriesUseCase(
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    }

    @Override
    public Observable<List<AchievementCategory>> buildUseCaseObservable(final Void param) {
        // defer runs buildCategoryList again for each subscriber, so every subscription gets its
        // own fresh list rather than one instance built at construction time.
        return Observable.defer(this::categoriesObservable);
    }

    private Observable categoriesObservable() {
        List<AchievementCategory> categories = buildCategoryList();

        return Observable.just(categories);
    }

    private List<AchievementCategory> buildCategoryList() {
        List<AchievementCategory> list = new ArrayList<>();

        // Callers receive the categories in this order: ALL first, then EVENTS, WORDS, GAMEPLAY
        // and SOCIAL, five entries on every call.
        list.add(AchievementCategory.ALL);
        list.add(AchievementCategory.EVENTS);
        list.add(AchievementCategory.WORDS);
        list.add(AchievementCategory.GAMEPLAY);
        list.add(AchievementCategory.SOCIAL);

        return list;
    }
}
