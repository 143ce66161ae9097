/*
 * Reports whether move notifications are enabled by reading the stored user preference and
 * emitting it as a single Boolean, and hands the leak monitor and both schedulers to the UseCase
 * base class.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMoveNotifToggleDataUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences userPreferences;

    @Inject
    public GetMoveNotifToggleDataUseCase(Words2UserPreferences userPreferences,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler uiScheduler,
                                         @Named("scheduler_observer") Scheduler backgroundScheduler) {

        super(memoryLeakMonitor, uiScheduler, backgroundScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer delays the preference read until subscription, so each subscriber gets the value
        // current at that moment, not at build time.
        return Observable.defer(() -> fetchToggleData());
    }

    private Observable fetchToggleData() {
        // Emits exactly one value and then completes.
        return Observable.just(userPreferences.areMoveNotificationsEnabled());
    }
}
