/*
 * Emits one ProfileAchievementsMapData whose currentUserLevel is fixed at 2; the Void parameter is
 * ignored, and no user or manager state is read.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ProfileAchievementsMapDataUseCase extends UseCase<ProfileAchievementsMapData, Void> {

    @Inject
    public ProfileAchievementsMapDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
        @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    }

    @Override
    public Observable<ProfileAchievementsMapData> buildUseCaseObservable(Void param) {
        // defer runs the builder again for each subscription, so each subscriber gets its own data
        // object.
        return Observable.defer(ProfileAchievementsMapDataUseCase::createDefaultMapData);
    }

    private static Observable createDefaultMapData() {
        // Only currentUserLevel is set; every other field keeps the builder's default.
        return Observable.just(ProfileAchievementsMapData.builder()
                .currentUserLevel(2L)
                .build());
    }
}
