/*
 * Lists the thread choices for running a remote service command; the constants carry no behavior
 * of their own.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

/**
 * Where a remote service command runs: on the caller's thread, on a new background thread, or in
 * the background with its callbacks on the UI thread.
 */
public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUIThread
}
