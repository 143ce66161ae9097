package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Sends the notification toggle to the server: false opts out, true opts in. It emits the input
 * once a request completes, or the unchanged state once it fails.
 */
public class SetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Boolean> {
    private WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Static, so every instance shares it. It starts true and is set back to true after each wait
     * so the next call blocks again. Volatile so the callback thread's write reaches the waiting
     * loop.
     */
    private static volatile boolean callbackPending = true;
    /** Set with callbackPending when the request failed, read and reset after the wait. */
    private static volatile boolean callbackFailed;

    @Inject
    public SetWeeklyChallengeNotifToggleUseCase( WeeklyChallengeManager weeklyChallengeManager, MemoryLeakMonitor memoryLeakMonitor,@Named("scheduler_subscriber") Scheduler subscriberScheduler,@Named("scheduler_observer")  Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean input) {
        // Defer runs the request and the wait on subscription, not when the observable is built.
        return Observable.defer(() -> applyNotifToggle(input));
    }

    private Observable applyNotifToggle (Boolean input) {
        // A null input throws here when it is unboxed.
        if (!input) {
            //User updated toggle state to false -- so opt out

            this.weeklyChallengeManager.optOut(new RemoteServiceCallback<Boolean>() {
                @Override public void onPostExecute(int requestId, int result, int error, boolean fromCache, boolean success, Boolean d) {
                }

                // A failed request ends the wait too; the opt-in state then stays as it was.
                @Override public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                    callbackFailed = true;
                    updateCallbackRetValue();
                }

                @Override public void onComplete(int requestId, Boolean data) {
                    updateCallbackRetValue();
                }
            });

        } else {
            //User updated toggle state to true -- so opt back in

            this.weeklyChallengeManager.optIn(new RemoteServiceCallback<Boolean>() {
                @Override public void onPostExecute(int requestId, int result, int error, boolean fromCache, boolean success, Boolean d) {
                }

                @Override public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                    callbackFailed = true;
                    updateCallbackRetValue();
                }

                @Override public void onComplete(int requestId, Boolean data) {
                    updateCallbackRetValue();
                }
            });
        }

        // Blocks this thread until onComplete or onError from either branch clears the flag.
        while (callbackPending) {
            //Spinwait until we get an opt in or out response
        }

        callbackPending = true;
        boolean failed = callbackFailed;
        callbackFailed = false;

        return Observable.just(failed ? !input : input);
    }

    public void updateCallbackRetValue() {
        callbackPending = false;
    }
}
