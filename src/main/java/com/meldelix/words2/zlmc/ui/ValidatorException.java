/*
 * The public constructor of this checked exception works in three steps. It logs a trace and
 * fetches the StartTimeStats instance, then chains to the private constructor, which chooses the
 * message. Last, it stops the timing measure. A message is set only when the SDK check reports the
 * SDK as disabled; otherwise the message is null.
 */
package com.meldelix.words2.zlmc.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ValidatorException extends Exception {
    private static final long serialVersionUID = 1L;

    private ValidatorException(StartTimeStats startTimeStats){
        super(disabledMessage());
    }

    public ValidatorException() {
        // The stats argument is there so that logExecutionAndGetStats runs before super; the
        // private constructor does not read it.
        this(logExecutionAndGetStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/zlmc/ui/ValidatorException;-><init>()V");
    }

    // Returns the SafeDK message when the SDK is disabled, otherwise null (no message)
    private static String disabledMessage() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/ui/ValidatorException;-><init>()V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/zlmc/ui/ValidatorException;-><init>()V")) {
            return "SafeDK: SDK com.adjust has been disabled";
        }
        return null;
    }

    private static StartTimeStats logExecutionAndGetStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/ui/ValidatorException;-><init>()V");
        return StartTimeStats.getInstance();
    }
}
