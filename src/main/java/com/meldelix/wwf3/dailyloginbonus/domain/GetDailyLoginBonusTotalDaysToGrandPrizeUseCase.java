/*
 * fromCallable reads DailyLoginBonusManager.getActiveCalendar only when the observable is
 * subscribed, so each execute sees the calendar that is active at that moment.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits how many days the active calendar takes to reach its grand prize, the final milestone on
 * its last official day; 0 without an active calendar. Takes no input, so callers pass null.
 */
public class GetDailyLoginBonusTotalDaysToGrandPrizeUseCase extends UseCase<Integer, Void> {
    /**
     * The manager is the only source, and this class keeps no state of its own.
     */
    private final DailyLoginBonusManager dailyLoginBonusManager;

    @Inject
    public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase(DailyLoginBonusManager dailyLoginBonusManager,
                                                          MemoryLeakMonitor memoryLeakMonitor,
                                                          @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                          @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void input) {
        // An exception thrown by the manager reaches subscribers as onError.
        return Observable.fromCallable(() -> {
            DailyLoginBonusCalendarData calendar = dailyLoginBonusManager.getActiveCalendar();
            // Counts official days only. A 30-day calendar with lastOfficialDay 28 emits 28, and
            // no active calendar emits 0 rather than an error.
            return calendar != null ? calendar.lastOfficialDay() : 0;
        });
    }
}
