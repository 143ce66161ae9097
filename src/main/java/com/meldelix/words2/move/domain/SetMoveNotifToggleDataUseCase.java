/*
 * Stores whether move notifications are enabled in the user preferences and then emits true; the
 * UseCase base class receives the leak monitor and both schedulers.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMoveNotifToggleDataUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences userPreferences;

    @Inject
    public SetMoveNotifToggleDataUseCase(Words2UserPreferences userPreferences,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler uiScheduler,
                                         @Named("scheduler_observer") Scheduler backgroundScheduler) {

        super(memoryLeakMonitor, uiScheduler, backgroundScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isMoveNotifOn) {
        // Because of defer, the preference is written only when someone subscribes, and again on
        // each further subscription; building the observable alone changes nothing.
        return Observable.defer(() -> saveToggleData(isMoveNotifOn));
    }

    private Observable saveToggleData(Boolean isMoveNotifOn) {
        userPreferences.setMoveNotificationsEnabled(isMoveNotifOn);
        // Emits true whatever value was stored, so subscribers learn only that the write ran.
        return Observable.just(true);
    }
}
