/*
 * Sends a thread report for Bugsnag before starting the given thread, so the report is made even
 * if start() then throws.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class BugsnagThreadBridge {

    public static void threadStart(Thread thread) {
        Logger.d("BugsnagThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BugsnagThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.bugsnag");
        thread.start();
    }
}
