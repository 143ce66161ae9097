package com.meldelix.words2.hud.domain;

import com.facebook.react.bridge.Promise;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;

public class W2HudBridge {

    @Inject
    public W2HudBridge() {
    }

    /**
     * If React Native is disabled in SafeDK, resolvePromise returns early and the promise is left
     * unsettled.
     */
    public void showStore(Promise promise) {
        // return false to indicate that we are not handling this
        resolvePromise(promise, false);
    }

    public void showMyProfile(Promise promise) {
        // return false to indicate that we are not handling this
        resolvePromise(promise, false);
    }

    // Resolves the promise only while the React Native SDK is enabled in SafeDK
    public static void resolvePromise(Promise promise, Object value) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        // resolve runs between startMeasure and stopMeasure, so its time is what gets recorded.
        promise.resolve(value);
        instance.stopMeasure("Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
    }
}
