/*
 * Checked exception carrying a delivery failure message and optional cause. Each public
 * constructor delegates to a private one whose arguments run in order: startExecution logs and
 * fetches StartTimeStats, then startMeasure logs and starts measuring only if the SDK is enabled.
 * A disabled SDK swaps in DISABLED_MESSAGE and drops the cause, and the private constructor stops
 * the measurement under the signature it started.
 */
package com.bugsnag.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class DeliveryFailureException extends Exception {

    private static final long serialVersionUID = 1501477209400426470L;

    private static final String LOG_PREFIX = "Bugsnag|SafeDK: Execution> ";
    private static final String SDK_PREFIX = "com.bugsnag|";
    private static final String DISABLED_MESSAGE = "SafeDK: SDK com.bugsnag has been disabled";
    /**
     * The signature matching each public constructor keys its log line, its measurement start and
     * its stop.
     */
    private static final String INIT_MESSAGE = "Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;)V";
    private static final String INIT_MESSAGE_CAUSE =
            "Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V";

    private DeliveryFailureException(String message, StartTimeStats stats, boolean enabled) {
        super(enabled ? message : DISABLED_MESSAGE);
        stats.stopMeasure(INIT_MESSAGE);
    }

    private DeliveryFailureException(String message, Throwable cause, StartTimeStats stats, boolean enabled) {
        // When disabled, the caller's cause is discarded and getCause() returns null.
        super(enabled ? message : DISABLED_MESSAGE, enabled ? cause : null);
        stats.stopMeasure(INIT_MESSAGE_CAUSE);
    }

    public DeliveryFailureException(@NonNull String message) {
        this(message, startExecution(INIT_MESSAGE), startMeasure(INIT_MESSAGE));
    }

    public DeliveryFailureException(@NonNull String message, @Nullable Throwable cause) {
        this(message, cause, startExecution(INIT_MESSAGE_CAUSE), startMeasure(INIT_MESSAGE_CAUSE));
    }

    // SafeDK instrumentation of the public constructor.
    private static StartTimeStats startExecution(String signature) {
        Logger.d(LOG_PREFIX + signature);
        return StartTimeStats.getInstance();
    }

    // SafeDK instrumentation of the inner constructor; false when the SDK has been disabled.
    private static boolean startMeasure(String signature) {
        Logger.d(LOG_PREFIX + signature);
        // The key is "com.bugsnag|" followed by the signature.
        return DexBridge.startMeasureIfSDKEnabled(SDK_PREFIX + signature);
    }
}
