/*
 * Turns a user id into the TileOverrideProps used to draw that user's tiles. The manager names the
 * tileset to display, and the "default" tileset short-circuits to empty props. Any other tileset
 * zips its rack-tile bitmap with the repository's tileset data to get the text color. The lookup
 * is deferred, so it runs at subscription time rather than when the observable is built.
 */
package com.meldelix.wwf3.customtile.domain;

import android.graphics.Bitmap;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.WordsRichNotification.TileOverrideProps;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTileOverridePropsFromUserIdUseCase extends UseCase<TileOverrideProps, Long> {
    private final CustomTileManager customTileManager;
    private final CustomTileRepository customTileRepository;
    /**
     * Supplies the rack-tile bitmap for a tileset id.
     */
    private CustomTileAssetManager customTileAssetManager;

    @Inject
    GetTileOverridePropsFromUserIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler,
                                          CustomTileManager customTileManager,
                                          CustomTileRepository customTileRepository,
                                          CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileManager = customTileManager;
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }

    @Override
    public Observable<TileOverrideProps> buildUseCaseObservable(Long userId) {
        // Because of defer, the equipped tileset is read again on each subscription instead of
        // once when the observable is built.
        return Observable.defer(() -> {
            return loadOverrideProps(userId);
        });
    }

    private Observable loadOverrideProps(Long userId) {
        // The displayed tileset for this user comes from the manager, which may differ from the
        // one the user has equipped.
        String currentTilesetId = customTileManager.getEquippedTilesetIdToDisplay(userId);
        // The default tileset needs no override
        if (currentTilesetId.equals("default")) {
            return Observable.just(new TileOverrideProps());
        }
        // The zip emits only when all three sources have emitted, and at most once, since just()
        // emits a single item. If the asset or data source completes without emitting,
        // defaultIfEmpty sends empty props instead. An error from either source is passed on as an
        // error.
        return Observable.zip(Observable.just(currentTilesetId),
                customTileAssetManager.loadAssetFromTilesetId(currentTilesetId, CustomTileAssetType.RACK_TILE),
                customTileRepository.getTilesetData(),
                (tilesetId, bitmap, tileDataMap) -> {
                    return createOverrideProps(tilesetId, bitmap, tileDataMap);
                }).defaultIfEmpty(new TileOverrideProps());
    }

    private static TileOverrideProps createOverrideProps(String tilesetId, Bitmap bitmap,
                                                           Map<String, CustomTilesetDatabaseModel> tileDataMap) {
        String textColor = null;
        // If the map has no entry for this tileset, textColor stays null, and the props still
        // carry the id and bitmap. For example, a bitmap for "t1" with no data for "t1" gives
        // ("t1", bitmap, null).
        if (tileDataMap.containsKey(tilesetId)) {
            CustomTilesetDatabaseModel customTilesetDatabaseModel = tileDataMap.get(tilesetId);
            textColor = customTilesetDatabaseModel.textColor();
        }
        return new TileOverrideProps(tilesetId, bitmap, textColor);
    }
}
