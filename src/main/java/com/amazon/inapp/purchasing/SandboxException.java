/*
 * Unchecked exception whose every public constructor times itself by delegating to a private
 * constructor that takes a StartTimeStats and an enabled flag. Java evaluates those delegation
 * arguments left to right, so startExecution logs and fetches the stats before startMeasure logs
 * again and asks DexBridge to begin measuring. When the SDK is disabled the flag is false, and the
 * exception carries DISABLED_MESSAGE with no cause instead of the caller's values. Each private
 * constructor then stops the measurement under the same signature string it was started with.
 */
package com.amazon.inapp.purchasing;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Unchecked exception used by the IAP sandbox.
 */
class SandboxException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private static final String LOG_PREFIX = "AmazonInAppPurchase|SafeDK: Execution> ";
    private static final String SDK_PREFIX = "com.amazon.device.iap|";
    private static final String DISABLED_MESSAGE = "SafeDK: SDK com.amazon.device.iap has been disabled";
    /**
     * Each signature string keys the log line, the measurement start and its stop, so a
     * constructor's start and stop must use the same one.
     */
    private static final String INIT = "Lcom/amazon/inapp/purchasing/SandboxException;-><init>()V";
    private static final String INIT_MESSAGE = "Lcom/amazon/inapp/purchasing/SandboxException;-><init>(Ljava/lang/String;)V";
    private static final String INIT_MESSAGE_CAUSE =
            "Lcom/amazon/inapp/purchasing/SandboxException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V";
    private static final String INIT_CAUSE = "Lcom/amazon/inapp/purchasing/SandboxException;-><init>(Ljava/lang/Throwable;)V";

    public SandboxException()
    {
        this(startExecution(INIT), startMeasure(INIT));
    }

    private SandboxException(final StartTimeStats stats, final boolean enabled)
    {
        // When enabled, the no-argument form passes a null message, as RuntimeException() would.
        super(enabled ? null : DISABLED_MESSAGE);
        stats.stopMeasure(INIT);
    }

    public SandboxException(final String msg)
    {
        this(msg, startExecution(INIT_MESSAGE), startMeasure(INIT_MESSAGE));
    }

    private SandboxException(final String msg, final StartTimeStats stats, final boolean enabled)
    {
        super(enabled ? msg : DISABLED_MESSAGE);
        stats.stopMeasure(INIT_MESSAGE);
    }

    public SandboxException(final String msg, final Throwable t)
    {
        this(msg, t, startExecution(INIT_MESSAGE_CAUSE), startMeasure(INIT_MESSAGE_CAUSE));
    }

    private SandboxException(final String msg, final Throwable t, final StartTimeStats stats, final boolean enabled)
    {
        // When disabled, the caller's cause is dropped, so getCause() returns null.
        super(enabled ? msg : DISABLED_MESSAGE, enabled ? t : null);
        stats.stopMeasure(INIT_MESSAGE_CAUSE);
    }

    public SandboxException(final Throwable t)
    {
        this(t, startExecution(INIT_CAUSE), startMeasure(INIT_CAUSE));
    }

    // When enabled, the message is the cause's description, as with RuntimeException(Throwable).
    private SandboxException(final Throwable t, final StartTimeStats stats, final boolean enabled)
    {
        super(enabled ? (t == null ? null : t.toString()) : DISABLED_MESSAGE, enabled ? t : null);
        stats.stopMeasure(INIT_CAUSE);
    }

    // SafeDK instrumentation of the public constructor.
    private static StartTimeStats startExecution(final String signature)
    {
        Logger.d(LOG_PREFIX + signature);
        return StartTimeStats.getInstance();
    }

    // SafeDK instrumentation of the inner constructor; false when the SDK has been disabled.
    private static boolean startMeasure(final String signature)
    {
        Logger.d(LOG_PREFIX + signature);
        // Measurement keys join prefix and signature, e.g. "com.amazon.device.iap|" + INIT.
        return DexBridge.startMeasureIfSDKEnabled(SDK_PREFIX + signature);
    }
}
