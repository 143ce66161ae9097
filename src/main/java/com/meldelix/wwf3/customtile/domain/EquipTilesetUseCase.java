/*
 * Use case that takes a tileset id and emits the Boolean returned by the repository's one-argument
 * setActive. The leak monitor and the two named schedulers go to the UseCase base class.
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
 * Equips a tileset for the current user. The server is asked first, and local state changes only once it has accepted.
 */
public class EquipTilesetUseCase extends UseCase<Boolean, String> {
    private final CustomTileRepository customTileRepository;

    @Inject
    public EquipTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String tilesetId) {
        // Uses the single-argument setActive. GameboardEquipTilesetUseCase calls the same method
        // with true as a second argument, so the two paths differ only in that flag.
        return customTileRepository.setActive(tilesetId);
    }
}
