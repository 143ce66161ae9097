/*
 * Use case that passes a tileset's id and roll group to the repository's setFavorite and returns
 * that observable without changes. ProfileCustomTileInventoryPresenter runs it from
 * favoriteClicked with no callback, so the cell's mark does not come from this result.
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
 * Makes a tileset the favorite of its roll group. True when the server accepted it.
 */
public class SetFavoriteTilesetUseCase extends UseCase<Boolean, ProfileTilesets.ProfileTileset> {
    private final CustomTileRepository customTileRepository;

    @Inject
    public SetFavoriteTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                     CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ProfileTilesets.ProfileTileset tileset) {
        // Only the id and roll group are read. setFavorite is called when the observable is built,
        // not on subscription.
        return customTileRepository.setFavorite(tileset.tilesetId(), tileset.rollGroup());
    }
}
