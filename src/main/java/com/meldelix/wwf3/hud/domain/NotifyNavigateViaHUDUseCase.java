/*
 * Turns a HUD navigation into a one-shot signal: subscribing runs W3HUDManager.onNavigateViaHUD
 * and then completes without emitting any item.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class NotifyNavigateViaHUDUseCase extends UseCase<Void, Void> {

    private W3HUDManager hudManager;

    @Inject
    public NotifyNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3HUDManager hudManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.hudManager = hudManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Void params) {
        // defer postpones the manager call until subscription, so building the observable has no
        // effect. Each new subscription fires the signal once more.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                hudManager.onNavigateViaHUD();
                return Observable.empty();
            }
        });
    }
}
