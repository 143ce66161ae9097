/*
 * Computes how far the current user is through a given level's XP requirement.
 * buildUseCaseObservable takes the level and asks AchievementsManager for the XP goal stored under
 * the level before it. It then maps that goal into an AchievementLevelXpStatusData holding the
 * level, the goal and the user's XP toward it. The user is read from W2ComponentProvider's user
 * center at mapping time, not from an injected field.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetXpStatusForLevelUseCase extends UseCase<AchievementLevelXpStatusData, Long> {
    private AchievementsManager achievementsManager;
    private Words2Application words2Application;

    @Inject
    public GetXpStatusForLevelUseCase(AchievementsManager achievementsManager,
        Words2Application words2Application,
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
        @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsManager = achievementsManager;
        this.words2Application = words2Application;
    }

    @Override
    public Observable<AchievementLevelXpStatusData> buildUseCaseObservable(Long currentLevel) {
        // A null level yields an observable that completes without emitting, instead of failing.
        if (currentLevel != null) {
            // The goal is looked up under currentLevel - 1; for example, level 5 queries
            // getLevelXpGoal(4).
            long prevLevel = currentLevel - 1;
            return Observable.defer(() -> loadXpStatus(prevLevel, currentLevel));
        } else {
            return Observable.empty();
        }
    }

    private Observable loadXpStatus(long prevLevel, Long currentLevel) {
        return this.achievementsManager.getLevelXpGoal(prevLevel)
                .map(xpGoal -> createXpStatusData(currentLevel, xpGoal));
    }

    private static AchievementLevelXpStatusData createXpStatusData(Long currentLevel, Long xpGoal) {
        // Unboxing here requires the manager to emit a non-null goal.
        long levelXpGoal = xpGoal;
        long currentXp = 0;
        // If no user is found, UserNotFoundException is swallowed and currentXp stays 0, so the
        // result still carries the level and its goal.
        try {
            final User currentUser = W2ComponentProvider.get().provideUserCenter().getUser();
            // With currentLevel 5, a user at level 7 or 5 gets currentXp equal to the goal, a user
            // at level 4 gets getXpForCurrentLevel(), and a user at level 2 gets 0.
            if (currentUser.getLevel() >= currentLevel) {
                currentXp = levelXpGoal;
            } else if (currentUser.getLevel() + 1 == currentLevel) {
                currentXp = currentUser.getXpForCurrentLevel();
            }
        } catch (UserNotFoundException ignored) {
        }

        return AchievementLevelXpStatusData.builder()
                .level(currentLevel)
                .levelXpGoal(levelXpGoal)
                .currentXp(currentXp)
                .build();
    }
}
