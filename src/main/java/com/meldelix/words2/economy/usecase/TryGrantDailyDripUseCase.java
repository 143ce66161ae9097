/*
 * Exposes the daily drip grant as a UseCase with no input, whose Observable of Boolean comes
 * straight from DailyDripManager.tryGrantDailyDrip.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TryGrantDailyDripUseCase extends UseCase<Boolean, Void> {

    /**
     * Set by the constructor, and also writable by field injection, as the members injector does.
     */
    @Inject DailyDripManager dailyDripManager;

    public TryGrantDailyDripUseCase(final DailyDripManager _dailyDripManager,
                                    final MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.dailyDripManager = _dailyDripManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Void unused) {
        // Unlike the other use cases here, tryGrantDailyDrip is called when the observable is
        // built rather than deferred to subscription; the input is ignored.
        return dailyDripManager.tryGrantDailyDrip();
    }
}
