/*
 * Exposes WatchToEarnManager's video watched stream through the shared UseCase base, which
 * receives the memory leak monitor and the named subscribe and observe schedulers.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the surfacing location of each watch to earn video watched and rewarded. Takes no input,
 * so callers pass null.
 */
public class WatchToEarnVideoWatchedUseCase extends UseCase<WatchToEarnSurfacingLocation, Void> {
    private final WatchToEarnManager watchToEarnManager;

    @Inject
    public WatchToEarnVideoWatchedUseCase(WatchToEarnManager watchToEarnManager,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                          @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.watchToEarnManager = watchToEarnManager;
    }

    @Override
    public Observable<WatchToEarnSurfacingLocation> buildUseCaseObservable(Void input) {
        // The input is ignored. The stream is the manager's relay, so a subscriber sees only views
        // registered after it subscribes, and the stream never ends on its own.
        return watchToEarnManager.getVideoWatchedObservable();
    }
}
