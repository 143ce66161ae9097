/*
 * Turns a settings toggle into an opt-out request on DiscoverManager and reports the outcome as a
 * Boolean. buildUseCaseObservable defers to a static helper that wraps the manager's callback API
 * in Observable.create. Each subscription therefore issues one request and receives one value when
 * the manager answers.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetPlaySomeoneNewNotifUseCase extends UseCase<Boolean,Boolean> {

    private DiscoverManager discoverManager;
    @Inject
     public SetPlaySomeoneNewNotifUseCase(DiscoverManager manager,
                                          MemoryLeakMonitor memoryLeakMonitor,
                                          @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                          @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        discoverManager = manager;
    }


    /**
     * Nothing is sent to the manager until subscription, and a second subscription sends the
     * request again.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean preference) {
        return Observable.defer(() -> {
            return applyPlaySomeoneNewNotifSetting(this,preference);
        });
    }

    public static Observable applyPlaySomeoneNewNotifSetting(SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase,
                                                      Boolean preference){
        // The manager takes an opt-out flag, so the preference is negated: true sends false. The
        // result of this request is emitted once the manager reports it.
        return Observable.create(subscriber -> setPlaySomeoneNewNotifUseCase.discoverManager.setUserOptedOut(!preference, new ZDiscoveryCallback() {
            // Success emits true and completes, whatever value the manager passes.
            @Override
            public void operationFinished(Object value) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
            @Override
            public void operationFailed(ZDiscoveryException e) {
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }));
    }
}
