/*
 * Passes the store activity to EconomyManager.getIAPPurchaseFlow through the UseCase base, which
 * receives the leak monitor and the two named schedulers.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Listens for the Google Play purchases made while the activity shows the store. Emits true for each purchase that the server verified and granted; a failed or cancelled purchase ends in an EconomyException carrying its billing response code.
 */
public class GetIAPPurchaseFlowUseCase extends UseCase<Boolean, Activity> {
    private final EconomyManager economyManager;

    @Inject
    GetIAPPurchaseFlowUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Activity activity) {
        // defer postpones getIAPPurchaseFlow until subscription; the activity is captured by the
        // lambda rather than stored in a field, so each built stream uses only the activity it was
        // given.
        return Observable.defer(() -> economyManager.getIAPPurchaseFlow(activity));
    }
}
