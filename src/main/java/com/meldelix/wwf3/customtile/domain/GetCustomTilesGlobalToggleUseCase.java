/*
 * Use case with no input that emits one Boolean: CustomTileManager's display toggle for the
 * current user.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Whether the current user shows custom tiles at all, read when subscribed.
 */
public class GetCustomTilesGlobalToggleUseCase extends UseCase<Boolean, Void> {
    private final CustomTileManager customTileManager;

    @Inject
    public GetCustomTilesGlobalToggleUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                             CustomTileManager customTileManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileManager = customTileManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // fromCallable runs getDisplayToggleForCurrentUser separately for every subscription, so a
        // later subscriber sees any change since the last one. An exception from that call reaches
        // the subscriber as onError.
        return Observable.fromCallable(customTileManager::getDisplayToggleForCurrentUser);
    }
}
