/*
 * Sends a weekly challenge opt-in or opt-out to WeeklyChallengeManager and emits the requested
 * value. The static helper picks optIn for true and optOut for false, handing each a callback. The
 * observable returns at once with the preference, not with the manager's answer. A static
 * callbackPending flag, shared by every instance, is set to true once the request is issued and
 * cleared by updateCallbackRetValue when the manager reports success.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.util.Log;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean,Boolean> {

    WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Static, so every instance reads and writes the same flag; it starts as true.
     */
    private static boolean callbackPending = true;

    @Inject
    public SetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager manager,
                                                MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber")
                                                Scheduler subscriberScheduler,
                                                @Named("scheduler_observer")
                                                Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        weeklyChallengeManager = manager;
    }

    /**
     * Deferred, so the manager is only called on subscription.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean preference) {
        return Observable.defer(() -> {
            return applyWeeklyChallengeToggle(this,preference);
        });
    }

    public static Observable applyWeeklyChallengeToggle(SetWeeklyChallengeNotifToggleUseCase weeklyChallengeNotifToggleUseCase, Boolean preference) {

        // false maps to optOut and true to optIn. Auto-unboxing makes a null preference throw a
        // NullPointerException here.
        if(!preference) {
            weeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optOut(new ZWeeklyChallengeCallback() {
                @Override
                public void operationSucceeded() {
                    weeklyChallengeNotifToggleUseCase.updateCallbackRetValue();
                }

                @Override
                public void operationFailed(ZWeeklyChallengeException e) {
                    // Failures are only logged under the tag ERROR; the flag is not touched and
                    // the emitted value stays the same.
                    Log.w("ERROR", "Failed to Opt-out");
                }
            });
        } else {
            weeklyChallengeNotifToggleUseCase.weeklyChallengeManager.optIn(new ZWeeklyChallengeCallback() {
                @Override
                public void operationSucceeded() {
                    weeklyChallengeNotifToggleUseCase.updateCallbackRetValue();
                }

                @Override
                public void operationFailed(ZWeeklyChallengeException e) {
                    Log.w("ERROR", "Failed to Opt-in");
                }
            });
        }
        // Marks a request as outstanding; updateCallbackRetValue clears it when a success callback
        // runs.
        callbackPending = true;
        // Emits the requested value straight away, e.g. false right after optOut is called,
        // whether or not the manager later succeeds.
        return Observable.just(preference);
    }


    /**
     * Called from both success callbacks; clears the shared flag for all instances.
     */
    public void updateCallbackRetValue() {
        callbackPending = false;
    }

}
