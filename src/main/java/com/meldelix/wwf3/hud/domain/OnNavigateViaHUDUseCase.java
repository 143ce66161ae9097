/*
 * Wraps W3HUDManager's navigate-via-HUD observable as a UseCase that takes no input. The named
 * subscriber and observer schedulers go to the UseCase superclass.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits each time the user navigates through the HUD; the counterpart of
 * NotifyNavigateViaHUDUseCase.
 */
public class OnNavigateViaHUDUseCase extends UseCase<Boolean, Void> {

    private W3HUDManager hudManager;

    @Inject
    public OnNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3HUDManager hudManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.hudManager = hudManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Void params) {
        return hudManager.getNavigateViaHUDObservable();
    }
}
