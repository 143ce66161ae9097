/*
 * Wraps another RejectedExecutionHandler so that every rejection leaves a warning in the log
 * before the wrapped policy runs.
 */
package com.meldelix.wwf2.free;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Logs a task that a full executor rejects, then hands it to the given handler.
 */
public class DelegatingRejectedExecutionHandler implements RejectedExecutionHandler {
    private static final String TAG = DelegatingRejectedExecutionHandler.class.getSimpleName();

    private final RejectedExecutionHandler delegate;

    public DelegatingRejectedExecutionHandler(RejectedExecutionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.w(TAG, "Task rejected by a full executor: " + runnable);
        // Whatever the delegate does (run, drop or throw) is what the executor's caller sees; a
        // null delegate fails here, after the warning.
        delegate.rejectedExecution(runnable, executor);
    }
}
