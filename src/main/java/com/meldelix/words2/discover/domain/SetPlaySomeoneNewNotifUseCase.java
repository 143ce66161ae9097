/*
 * Changes the player's opt-out setting for play-someone-new notifications through DiscoverManager
 * and exposes the outcome as an Observable<Boolean>. The inherited UseCase receives the leak
 * monitor and the two named schedulers. buildUseCaseObservable wraps the manager call so that it
 * runs per subscription.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Boolean> {

    private DiscoverManager discoverManager;

    @Inject
    public SetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean parameter) {
        // defer postpones the manager call until subscription, so building the observable has no
        // side effect and each new subscriber triggers its own update.
        return Observable.defer(() -> updateOptOut(parameter));
    }

    private Observable updateOptOut(Boolean notifSetting) {
        // The argument is inverted: notifications on (true) means not opted out. The result of this
        // update is emitted once the manager reports it.
        return Observable.create(subscriber -> discoverManager.setUserOptedOut(!notifSetting, new AppModelCallback<Boolean>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                // A failure is reported as the value false followed by completion, never through
                // onError, so subscribers must check the emitted value to tell success from
                // failure.
                subscriber.onNext(false);
                subscriber.onCompleted();
            }

            @Override
            public void onComplete(Boolean aBoolean) {
                // Emits true on any success, whatever Boolean the manager passes back.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }));
    }
}
