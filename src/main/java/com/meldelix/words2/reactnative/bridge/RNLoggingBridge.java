/*
 * Lets React Native JavaScript report errors to native crash reporting under the name
 * RNLoggingBridge. reportError writes the message to Logcat, records the fatal flag as a
 * Crashlytics key through the SafeDK wrapper, and then passes a Throwable built from the message
 * to the app's ExceptionLogger. Nothing is injected; the logger is fetched from the component
 * provider on every call.
 */
package com.meldelix.words2.reactnative.bridge;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;

/**
 * Bridge for logging using Crashlytics, etc.
 */
public class RNLoggingBridge extends ReactContextBaseJavaModule {
    public RNLoggingBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNLoggingBridge";
    }

    @ReactMethod
    public void reportError(String errorMessage, boolean isFatal) {
        Log.e("ReactNative", errorMessage);
        // The key is set before the exception is logged, so a Crashlytics report sent for it can
        // carry the isFatal value. The Throwable's stack trace points at this Java method, not at
        // the JavaScript source.
        safedkCrashlyticsSetBool("isFatal", isFatal);
        W2ComponentProvider.get().provideExceptionLogger().caughtException(new Throwable(errorMessage));
    }

    // SafeDK-instrumented call: skipped entirely when the Crashlytics SDK is disabled.
    public static void safedkCrashlyticsSetBool(String key, boolean value) {
        Logger.d("Crashlytics|SafeDK: Call> Lcom/crashlytics/android/Crashlytics;->setBool(Ljava/lang/String;Z)V");
        if (!DexBridge.isSDKEnabled("com.crashlytics")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.crashlytics", "Lcom/crashlytics/android/Crashlytics;->setBool(Ljava/lang/String;Z)V");
        Crashlytics.setBool(key, value);
        startTimeStats.stopMeasure("Lcom/crashlytics/android/Crashlytics;->setBool(Ljava/lang/String;Z)V");
    }
}
