/*
 * Emits the unseen-badge count for the user id that GetCurrentUserIdUseCase supplies. The id
 * stream is chained into a repository count with flatMap, so each id it emits yields one count.
 * The count is replaced by 1 when nothing is unseen and the badge section FTUE overlay has not
 * been viewed yet.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetUnseenBadgeCountForCurrentUserUseCase extends UseCase<Integer, Void> {
    private final W2BadgeManager badgeManager;
    private final BadgeRepository badgeRepository;
    private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

    @Inject
    public GetUnseenBadgeCountForCurrentUserUseCase(W2BadgeManager w2BadgeManager, BadgeRepository badgeRepository, GetCurrentUserIdUseCase getCurrentUserIdUseCase, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeManager = w2BadgeManager;
        this.badgeRepository = badgeRepository;
        this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void v) {
        // The id use case takes Void, hence the null argument; its observable is used directly
        // rather than through its own execution path.
        return this.getCurrentUserIdUseCase.buildUseCaseObservable((Void) null)
                .flatMap(new Func1<Long, Observable<Integer>>() {
                    // Reports 1 while the badge section FTUE overlay has not been viewed and nothing is unseen.
                    @Override
                    public Observable<Integer> call(Long userId) {
                        // This repository count runs synchronously on whichever thread delivers
                        // the user id.
                        int unseenBadgeCount = GetUnseenBadgeCountForCurrentUserUseCase.this.badgeRepository.getUnseenBadgeCountForUser(userId.longValue());
                        // For example, a count of 0 with the overlay not viewed gives 1, a count
                        // of 0 with the overlay viewed gives 0, and a count of 3 gives 3
                        // regardless of the overlay.
                        return Observable.just(Integer.valueOf(unseenBadgeCount == 0 && !GetUnseenBadgeCountForCurrentUserUseCase.this.badgeManager.hasViewedBadgeSectionFtueOverlay() ? 1 : unseenBadgeCount));
                    }
                });
    }
}
