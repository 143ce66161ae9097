/*
 * Reads a single opt-in flag from the settings manager and emits it. The Void input is ignored,
 * and the leak monitor and the two named schedulers go to the UseCase base class.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the player has opted into notifications about friends coming online, the
 * setting EntryNotifManager checks before showing an entry notification.
 */
public class GetEntryNotifSettingUseCase extends UseCase<Boolean, Void> {

    private final RNSettingsManager settingsManager;

    @Inject
    public GetEntryNotifSettingUseCase(RNSettingsManager settingsManager, MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }

    /**
     * Because Observable.just runs inside defer, an exception from the settings read reaches the
     * subscriber as onError instead of being thrown to the caller that built the observable.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // Deferred so the setting is read at each subscription.
        return Observable.defer(() -> Observable.just(settingsManager.optedIntoOnlineFriendsNotifs()));
    }
}
