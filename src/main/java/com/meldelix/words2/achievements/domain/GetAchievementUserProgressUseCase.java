/*
 * Combines the current user with that user's level record from the achievements repository into
 * one AchievementsUserProgressionData. The current-user Observable is flat-mapped into a
 * repository lookup keyed by the user's level, and each level record is mapped together with the
 * user into the progress value. defer holds all of it back until subscription.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetAchievementUserProgressUseCase extends UseCase<AchievementsUserProgressionData, Void> {
    private final Words2UserCenter userCenter;
    private final AchievementsRepository achievementsRepository;

    @Inject
    public GetAchievementUserProgressUseCase(
            final MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
            @Named("scheduler_observer") final Scheduler observerScheduler,
            final Words2UserCenter userCenter,
            final AchievementsRepository achievementsRepository
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userCenter = userCenter;
        this.achievementsRepository = achievementsRepository;
    }

    @Override
    public Observable<AchievementsUserProgressionData> buildUseCaseObservable(final Void param) {
        // Because of defer, getCurrentUser is not called until someone subscribes, and each
        // subscription repeats both the user lookup and the level lookup.
        return Observable.defer(this::userProgressObservable);
    }

    private Observable userProgressObservable() {
        // With flatMap, every user emitted by the user center triggers its own level lookup, and
        // results are emitted as those lookups produce them.
        Observable<AchievementsUserProgressionData> progressObservable = userCenter.getCurrentUser().flatMap(
                (Func1<User, Observable<AchievementsUserProgressionData>>) this::progressForUser);

        return progressObservable;
    }

    private Observable progressForUser(final User user) {
        // Levels below 1 are requested as level 1
        long levelProgressRequested = user.getLevel() >= 1L ? user.getLevel() : 1L;

        // A user at level 0 or -3 queries level 1, while a user at level 7 queries level 7. The
        // level placed in the result comes from the record's serverId, not from the user.
        Observable<AchievementsUserProgressionData> progressObservable = achievementsRepository.getAchievementLevel(levelProgressRequested)
                .map(model -> buildProgressData(user, model));

        return progressObservable;
    }

    /**
     * Takes the user id, current-level XP, the display name's initial and the profile picture from
     * the user, and the level and XP goal from the database record. hasNextLevel is set to true
     * for every user, whatever their level.
     */
    private static AchievementsUserProgressionData buildProgressData(final User user, final AchievementLevelsDatabaseModel levelData) {
        return AchievementsUserProgressionData.builder()
                .userId(user.getUserId())
                .currentXp(user.getXpForCurrentLevel())
                .level(levelData.serverId())
                .userInitial(StringUtils.firstLetterUpper(user.getDisplayName()))
                .profileImageUrl(user.getProfilePictureURL())
                .hasNextLevel(true)
                .goalXp(levelData.levelXPGoal())
                .build();
    }
}
