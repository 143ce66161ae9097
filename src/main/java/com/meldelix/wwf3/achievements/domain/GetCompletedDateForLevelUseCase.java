/*
 * Turns an achievement level number into a display string for the date that level was completed.
 * buildUseCaseObservable defers a call to AchievementsManager.getLevelCompletedDate until
 * subscription, then maps each emitted raw date through formatCompletedDate. The UseCase base
 * receives the injected monitor and the two named schedulers.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCompletedDateForLevelUseCase extends UseCase<String, Long> {
    private AchievementsManager achievementsManager;

    @Inject
    public GetCompletedDateForLevelUseCase(AchievementsManager achievementsManager,
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
        @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsManager = achievementsManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Long level) {
        // Unboxing here means a null level throws NullPointerException while the observable is
        // being built, before anything is subscribed.
        long levelValue = level;
        // defer moves the manager call to subscription time, so each new subscription fetches the
        // date again.
        return Observable.defer(() -> fetchCompletedDate(levelValue));
    }

    private Observable fetchCompletedDate(long level) {
        return this.achievementsManager.getLevelCompletedDate(level)
                .map(GetCompletedDateForLevelUseCase::formatCompletedDate);
    }

    private static String formatCompletedDate(String rawDate) {
        if (rawDate != null) {
            // A local formatter per call avoids sharing SimpleDateFormat, which is not
            // thread-safe; the fixed English locale gives a full month name, an unpadded day and a
            // four-digit year whatever the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
            return formatter.format(DateUtils.dateFromISO8601(rawDate));
        } else {
            // A null raw date maps to an empty string instead of an error, so subscribers always
            // receive a String.
            return "";
        }
    }
}
