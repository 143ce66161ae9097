/*
 * Use case that applies the user's choice to appear on the leaderboard. Inside Observable.defer,
 * nothing happens until subscription. It then saves the choice in preferences and either opts out
 * through LeaderboardManager or resubmits the current user's profile with the visibility flag set,
 * emitting true after either branch.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import com.meldelix.words2.leaderboard.LeaderboardManager;

public class SetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Boolean> {
    private LeaderboardManager leaderboardManager;
    private Words2UserPreferences userPreferences;
    private Words2UserCenter userCenter;

    @Inject
    public SetLeaderboardVisibleNotifUseCase(Words2UserPreferences userPreferences,
                                             Words2UserCenter userCenter,
                                             LeaderboardManager leaderboardManager,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.leaderboardManager = leaderboardManager;
        this.userPreferences = userPreferences;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean b) {
        return Observable.defer(() -> applyVisibility(b));
    }

    private Observable applyVisibility(Boolean isLeaderboardEnabled) {
        // The preference is saved first, so it is updated locally whatever happens with the
        // opt-out or profile update that follows.
        userPreferences.setLeaderboardShowMeEnabled(isLeaderboardEnabled);
        if (!isLeaderboardEnabled) {
            // Turning visibility off only calls the opt-out; the user's profile is not resubmitted
            // in this branch.
            leaderboardManager.optOutFromLeaderboard();
        } else {
            try {
                User user = userCenter.getUser();
                // Turning visibility on resends the stored email, name and phone number with the
                // visibility flag, which is always true in this branch. The result arrives
                // asynchronously and is not waited for before true is emitted.
                userCenter.setUserInfo(user.getEmailAddress(), user.getName(), "", user.getPhoneNumber(), isLeaderboardEnabled, new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        //TODO add error tracking
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        //TODO add error tracking
                    }
                });
            } catch (UserNotFoundException e) {
                //Ignore
            }
        }
        return Observable.just(true);
    }

}
