/*
 * Hands the device's push registration ID to the Helpshift SDK and emits whether it did so. The
 * work is deferred, so each subscription, including each retry, reads the current ID afresh. The
 * leak monitor and the two named schedulers are only passed on to the UseCase base class.
 */
package com.meldelix.words2.helpshift.domain;

import android.text.TextUtils;

import com.helpshift.Core;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.network.utils.RetryWithDelay;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterHelpshiftUseCase extends UseCase<Boolean, Void> {

    Words2Application application;
    ExceptionLogger exceptionLogger;

    /**
     * Retry settings given to RetryWithDelay: a count of 2 and a delay of 1000 ms.
     */
    private static int retryCount = 2;
    private static int retryDelayMillis = 1000;
    private final PushNotifManager pushNotifManager;

    @Inject
    public RegisterHelpshiftUseCase(final Words2Application application,
                                    final ExceptionLogger exceptionLogger,
                                    final MemoryLeakMonitor memoryLeakMonitor,
                                    final PushNotifManager pushNotifManager,
                                    @Named("scheduler_subscriber") final Scheduler subscribeScheduler,
                                    @Named("scheduler_observer") final Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.pushNotifManager = pushNotifManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Void unused) {
        // Because of defer, each retry calls registerWithPushToken again instead of replaying an
        // old result. retryWhen reacts only to errors, so a missing ID, which emits false
        // normally, is not retried.
        return Observable.defer(() -> registerWithPushToken()).retryWhen(new RetryWithDelay(retryCount, retryDelayMillis));
    }

    /**
     * With a non-empty ID, registers it and emits true. With a null or empty ID, emits false
     * without calling the SDK.
     */
    private Observable registerWithPushToken() {
        String registrationId = pushNotifManager.getPushNotifRegistrationId();
        if (!TextUtils.isEmpty(registrationId)) {
            Core.registerDeviceToken(this.application.getApplicationContext(), registrationId);
            return Observable.just(true);
        }
        return Observable.just(false);

    }
}
