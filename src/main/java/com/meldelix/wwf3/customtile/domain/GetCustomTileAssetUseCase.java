/*
 * Use case that turns a tileset id and an asset type, carried in GetCustomTileAssetUseCaseData,
 * into the Bitmap observable produced by the asset manager.
 */
package com.meldelix.wwf3.customtile.domain;

import android.graphics.Bitmap;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Loads one asset of a tileset, such as its tile or its doober, as a bitmap.
 */
public class GetCustomTileAssetUseCase extends UseCase<Bitmap, GetCustomTileAssetUseCaseData> {
    private final CustomTileAssetManager assetManager;

    @Inject
    public GetCustomTileAssetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                     @Named("scheduler_observer") Scheduler observeScheduler,
                                     CustomTileAssetManager assetManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.assetManager = assetManager;
    }

    @Override
    public Observable<Bitmap> buildUseCaseObservable(GetCustomTileAssetUseCaseData data) {
        // defer postpones the asset manager call until subscription, so building the observable
        // does no loading, and each subscriber triggers its own load. tilesetId() and type() are
        // read only at that moment, so a null data object fails at subscription rather than here.
        return Observable.defer(() -> assetManager.loadAssetFromTilesetId(data.tilesetId(), data.type()));
    }
}
