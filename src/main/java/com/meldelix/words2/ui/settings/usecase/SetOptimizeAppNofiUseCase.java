/*
 * Writes the Boolean it receives into Words2UserPreferences through setAppTrackingOption when
 * subscribed, then emits true. The build method defers to a static helper that takes the instance
 * explicitly. The leak monitor and the schedulers named for subscribing and observing are handed
 * to the UseCase base.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetOptimizeAppNofiUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences mpreferences;

    @Inject
    public SetOptimizeAppNofiUseCase(Words2UserPreferences userPreferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mpreferences = userPreferences;
    }


    /**
     * Deferred, so the write happens per subscription rather than when the observable is built.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean preference) {
        return Observable.defer(() -> {
            return applyOptimizeAppNotifSetting(this,preference);
        });
    }

     /**
      * Emits a single true after the write for any input value, including false.
      */
     public static  Observable applyOptimizeAppNotifSetting(SetOptimizeAppNofiUseCase optimizeAppNofiUseCase,
                                                     Boolean preference){
        optimizeAppNofiUseCase.mpreferences.setAppTrackingOption(preference);
        return Observable.just(true);
    }
}
