/*
 * Reads a user's badge awards from the repository's cached source, getCachedBadgesForUser, and
 * emits them as a single map sorted newest first. The emitted lists are flattened, merged into one
 * list ordered by award date, and stored as the value of the map's only key.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCachedBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType, List<BadgeUserDataController>>, Long> {
    private BadgeRepository badgeRepository;

    @Inject
    public GetCachedBadgeUserDatasForUserUseCase(BadgeRepository badgeRepository, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Observable<Map<BadgeType, List<BadgeUserDataController>>> buildUseCaseObservable(Long userId) {
        // Because toSortedList yields one list, the map always has exactly one entry:
        // BadgeType.DEFAULT mapped to every cached award in date order, or to an empty list when
        // nothing is cached.
        return this.badgeRepository.getCachedBadgesForUser(userId.longValue()).flatMap(Observable::from).toSortedList(GetCachedBadgeUserDatasForUserUseCase::compareNewestFirst).toMap(GetCachedBadgeUserDatasForUserUseCase::getBadgeTypeKey);
    }

    // Sorts by award date, most recent first.
    private static Integer compareNewestFirst(BadgeUserDataController controller, BadgeUserDataController controller1) {
        // Reversed Date comparison puts later dates first, for example a day-9 award before a
        // day-1 award. A null award date throws.
        return controller1.dateAwardedAt().compareTo(controller.dateAwardedAt());
    }

    private static BadgeType getBadgeTypeKey(List<BadgeUserDataController> list) {
        return BadgeType.DEFAULT;
    }
}
