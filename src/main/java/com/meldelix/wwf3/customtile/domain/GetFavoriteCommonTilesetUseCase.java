/*
 * Use case that takes a tileset roll group and returns the repository's observable for the
 * favorite tileset id of that group. The memory monitor and the two named schedulers go to the
 * UseCase base class. The output type comes first in UseCase<String, TilesetRollGroup>.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFavoriteCommonTilesetUseCase extends UseCase<String, TilesetRollGroup> {
    private final CustomTileRepository customTileRepository;

    @Inject
    public GetFavoriteCommonTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                           @Named("scheduler_observer") Scheduler observerScheduler,
                                           CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }
    @Override
    public Observable<String> buildUseCaseObservable(TilesetRollGroup input) {
        // Only COMMON reads the common favorite; any other input, RARE or null, reads the rare
        // one. The repository observable is returned unchanged, so its emissions pass straight
        // through.
        return input == TilesetRollGroup.COMMON ? customTileRepository.getFavoriteCommonTileset() : customTileRepository.getFavoriteRareTileset();
    }
}
