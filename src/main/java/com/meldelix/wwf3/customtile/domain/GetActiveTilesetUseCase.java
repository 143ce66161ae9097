/*
 * Emits the tileset id to display for the current user every time the repository's active-tileset
 * stream emits. The emitted active id itself is replaced by
 * CustomTileManager.getEquippedTilesetIdToDisplay(). The result therefore follows the enabled
 * flag, both display toggles and the "default" fallback.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetActiveTilesetUseCase extends UseCase<String, Void> {
    private final CustomTileManager tileManager;
    private final CustomTileRepository repository;

    @Inject
    public GetActiveTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler,
                                   CustomTileManager tileManager,
                                   CustomTileRepository repository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.tileManager = tileManager;
        this.repository = repository;
    }

    /**
     * The incoming id serves only as a trigger; the value comes from the manager's lookup at the
     * moment of emission.
     */
    private Observable mapToEquippedTileset(String tilesetId) {
        return Observable.just(tileManager.getEquippedTilesetIdToDisplay());
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void ignored) {
        return repository.getActiveTileset()
                .flatMap(this::mapToEquippedTileset);
    }
}
