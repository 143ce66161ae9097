/*
 * For a user id, emits the image URL of the current weekly challenge's badge when the repository
 * holds that user's award for it, and otherwise completes without an item. The weekly challenge,
 * the repository check and the ad flag are all read when a subscriber arrives, not when the
 * observable is built, because the lookup is wrapped in defer.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAvatarBadgeImageForUserUseCase extends UseCase<String, Long> {
    private WeeklyChallengeManager weeklyChallengeManager;
    private BadgeRepository badgeRepository;

    @Inject
    public GetAvatarBadgeImageForUserUseCase(BadgeRepository badgeRepository, WeeklyChallengeManager weeklyChallengeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Long userId) {
        // Without defer the challenge and repository would be read once at build time, and later
        // subscribers would get that stale result. An exception thrown inside the lookup, such as
        // from a null userId, is delivered to the subscriber as onError.
        return Observable.defer(() -> getAvatarBadgeImageUrl(userId));
    }

    // Emits the weekly challenge badge image if the user has earned that badge, otherwise nothing.
    private Observable getAvatarBadgeImageUrl(Long userId) {
        ChallengeController weeklyChallenge = this.weeklyChallengeManager.getWeeklyChallenge();
        // With no weekly challenge there is no badge to check, so the stream falls through to the
        // empty result.
        if (weeklyChallenge != null) {
            BadgeController badge = weeklyChallenge.getBadge();
            // The lookup key pairs the badge id with this user id, so only this user's award
            // counts; userId must not be null.
            if (this.badgeRepository.doesBadgeUserDataExist(BadgeUserData.getUniqueId(badge.id(), userId.longValue()))) {
                // The current shouldShowAds() value is passed to getImageUrl together with the
                // badge.
                return Observable.just(W2BadgeUtils.getImageUrl(badge, WFApplication.getInstance().shouldShowAds()));
            }
        }
        return Observable.empty();
    }
}
