/*
 * Reports an AsyncTask start for Branch through ThreadBridge.sendThreadReport, then runs the task
 * just as the replaced AsyncTask call would.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class BranchThreadBridge {

    public static AsyncTask<Object, Object, Object> asyncTaskExecute(AsyncTask task, Object... params) {
        Logger.d("BranchThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BranchThreadBridge;->asyncTaskExecute(Landroid/os/AsyncTask;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        // The report is sent before execute(), so it is counted even if execute() throws, for
        // example on a task that has already run.
        ThreadBridge.sendThreadReport("io.branch");
        return task.execute(params);
    }

    public static AsyncTask<Object, Object, Object> asyncTaskExecuteOnExecutor(AsyncTask task, Executor exec, Object... params) {
        Logger.d("BranchThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/BranchThreadBridge;->asyncTaskExecuteOnExecutor(Landroid/os/AsyncTask;Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("io.branch");
        return task.executeOnExecutor(exec, params);
    }
}
