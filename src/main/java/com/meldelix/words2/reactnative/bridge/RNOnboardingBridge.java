/*
 * Answers the JavaScript side's question of whether the message-of-the-day games-list first-time
 * experience should show, through a promise. Dagger fills the three injected fields in the
 * constructor. If the onboarding config already holds its optimization, the flag is resolved at
 * once. Otherwise the bridge subscribes to the optimization stream and answers when the first
 * value or an error arrives.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class RNOnboardingBridge extends ReactContextBaseJavaModule {
    public RNOnboardingBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Must run before any @ReactMethod call, because all three injected fields stay null until
        // this call fills them.
        W2ComponentProvider.get().inject(this);
    }

    @Nonnull
    @Override
    public String getName() {
        return "RNOnboardingBridge";
    }

    @Inject
    OnboardingV2EOSConfig mOnboardingV2EOSConfig;
    @Inject
    EOSManager mEosManager;
    @Inject
    ExceptionLogger mExceptionLogger;

    @ReactMethod
    public void isOnboardingV2MOTDFTUEEnabled(final Promise promise) {
        // When this is true, the promise resolves synchronously on the calling thread and no
        // subscription is made.
        if (this.mOnboardingV2EOSConfig.hasOptimization()) {
            promise.resolve(this.mOnboardingV2EOSConfig.showMotdGameListFtue());
        } else {
            // Wait for the optimization to arrive before answering
            this.mEosManager.getOptimizationObservable("wwf3_onboarding_v2")
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .take(1)
                    .subscribe(optimization -> {
                                // The emitted optimization itself is not read; the config is
                                // queried again and is expected to be populated once the stream
                                // has emitted.
                                Boolean showMotdGameListFtue = this.mOnboardingV2EOSConfig.showMotdGameListFtue();
                                promise.resolve(showMotdGameListFtue);
                            },
                            e -> {
                                // The error is logged first and the promise is then rejected with
                                // it, so the JavaScript caller sees a failure instead of waiting
                                // forever.
                                this.mExceptionLogger.caughtException(e);
                                promise.reject(e);
                            });
        }
    }
}
