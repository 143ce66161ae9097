/*
 * Use case that emits whether fast mode notifications are enabled, read from FastModeManager. It
 * gives the leak monitor and named schedulers to the base UseCase and defers the read to
 * subscription time; FastPlayRemindersSettingsPresenter takes this as its source.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFastPlayRemindersUseCase extends UseCase<Boolean, Void> {
    private FastModeManager fastModeManager;

    @Inject
    public GetFastPlayRemindersUseCase(FastModeManager fastModeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subSchedule, @Named("scheduler_observer") Scheduler obsSchedule) {
        super(memoryLeakMonitor, subSchedule, obsSchedule);

        this.fastModeManager = fastModeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Deferral makes every subscription call the manager again instead of reusing a value
        // captured at build time.
        return Observable.defer(() -> fetchFastPlayReminders(this));
    }

    /**
     * Emits the single value from areFastModeNotificationsEnabled, then completes.
     */
    private static Observable<Boolean> fetchFastPlayReminders(GetFastPlayRemindersUseCase useCase) {
        return Observable.just(useCase.fastModeManager.areFastModeNotificationsEnabled());
    }
}
