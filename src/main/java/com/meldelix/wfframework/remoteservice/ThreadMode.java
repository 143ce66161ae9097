package com.meldelix.wfframework.remoteservice;

/**
 * Where a remote service or app model operation runs, and where its callback is answered.
 */
public enum ThreadMode {
    /** Runs and answers on the calling thread. */
    CurrentThread,

    /** Runs and answers on a background thread. */
    BackgroundThread,

    /** Runs on a background thread and answers on the UI thread. */
    BackgroundThreadCallbackToUI
}
