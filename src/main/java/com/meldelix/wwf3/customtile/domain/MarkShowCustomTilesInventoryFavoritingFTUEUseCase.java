/*
 * Use case that sets the repository's inventory favoriting FTUE flag to true, the opposite of
 * MarkSeenCustomTilesInventoryFavoritingFTUEUseCase. It has the same constructor wiring and the
 * same deferred shape as that class. Because of the defer, building the observable changes
 * nothing; the repository write happens only on subscription.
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
 * Marks the favoriting FTUE of the tiles inventory to show next; emits true after the write.
 */
public class MarkShowCustomTilesInventoryFavoritingFTUEUseCase extends UseCase<Boolean, Void> {
    private final CustomTileRepository customTileRepository;

    @Inject
    public MarkShowCustomTilesInventoryFavoritingFTUEUseCase(MemoryLeakMonitor memoryLeakMonitor,
                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                @Named("scheduler_observer") Scheduler observerScheduler,
                CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // Deferred so the flag is written on subscription, once per subscription.
        return Observable.defer(() -> {
            // This value is the only difference from the mark-seen use case, and it sets again the
            // flag that the other class clears.
            customTileRepository.setShouldShowInventoryFavoritingFTUE(true);
            return Observable.just(true);
        });
    }
}
