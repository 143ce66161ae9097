/*
 * Use case that takes no input and emits the Boolean from the repository's
 * acknowledge-all-completed-tilesets call. The leak monitor and the two named schedulers are
 * handed to the UseCase base class.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Marks every completed tileset as seen, which clears their badge.
 */
public class AcknowledgeAllCompletedTilesetsUseCase extends UseCase<Boolean, Void> {
    private final CustomTileRepository customTileRepository;

    @Inject
    public AcknowledgeAllCompletedTilesetsUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void ignored) {
        // The Void input is ignored. The repository's observable is returned unchanged, so its
        // timing, value and errors are all the repository's.
        return customTileRepository.acknowledgeAllCompletedTilesets();
    }
}
