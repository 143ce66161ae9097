/* Stand-in for SafeDK's thread bridge for Adjust (not served): runs every task as asked; records nothing. */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class AdjustThreadBridge {

    public static void asyncTaskExecute(Runnable runnable) {
        ThreadBridge.sendThreadReport("com.adjust");
        AsyncTask.execute(runnable);
    }

    public static AsyncTask asyncTaskExecute(AsyncTask task, Object... params) {
        ThreadBridge.sendThreadReport("com.adjust");
        return task.execute(params);
    }

    public static AsyncTask asyncTaskExecuteOnExecutor(AsyncTask task, Executor exec, Object... params) {
        ThreadBridge.sendThreadReport("com.adjust");
        return task.executeOnExecutor(exec, params);
    }
}
