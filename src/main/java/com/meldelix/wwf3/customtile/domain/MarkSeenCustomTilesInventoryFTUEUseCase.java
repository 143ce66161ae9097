/*
 * Use case that records the custom-tile inventory first-time screen as seen. On each subscription
 * it clears the repository flag and emits true once. The output type comes first in
 * UseCase<Boolean, Void>, so the input is unused.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkSeenCustomTilesInventoryFTUEUseCase extends UseCase<Boolean, Void> {
    private CustomTileRepository customTileRepository;

    @Inject
    public MarkSeenCustomTilesInventoryFTUEUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                     CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // The deferral means the flag is cleared only when something subscribes, and it is cleared
        // again on every subscription; building the observable alone writes nothing.
        return Observable.defer(() -> {
            return markInventoryFtueSeen();
        });
    }

    private Observable markInventoryFtueSeen() {
        // The write happens before true is emitted, so subscribers receive true only after the
        // flag is set to false.
        this.customTileRepository.setShouldShowInventoryFTUE(false);
        return Observable.just(true);
    }
}
