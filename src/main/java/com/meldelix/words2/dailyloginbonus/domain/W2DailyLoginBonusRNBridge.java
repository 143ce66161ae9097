/*
 * Serves as an injectable bridge object for daily-login-bonus calls coming from React Native.
 * Three of its methods have empty bodies, and canShowWatchToEarn answers its promise with false
 * through a resolve helper guarded by a SafeDK check.
 */
package com.meldelix.words2.dailyloginbonus.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;

public class W2DailyLoginBonusRNBridge {
    @Inject
    public W2DailyLoginBonusRNBridge() {
    }

    public void showWatchToEarn() {
    }

    public void startRewardSequence(String rewardType, String rewardSource) {
    }

    public void setClaimResult(ReadableArray result) {
    }

    /**
     * Always passes false as the answer; whether the promise actually receives it depends on the
     * SDK check inside safedkPromiseResolve.
     */
    public void canShowWatchToEarn(Promise resolve) {
        safedkPromiseResolve(resolve, false);
    }

    // Forwards to Promise.resolve only when SafeDK has the React Native SDK enabled
    public static void safedkPromiseResolve(Promise promise, Object value) {
        // The log line is written before the enabled check, so it appears even when the resolve is
        // skipped.
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        // The resolve is bracketed by start and stop measurements keyed by the same method
        // signature string, so the timing covers only promise.resolve.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        promise.resolve(value);
        startTimeStats.stopMeasure("Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
    }
}
