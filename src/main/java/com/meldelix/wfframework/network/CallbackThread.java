package com.meldelix.wfframework.network;

/**
 * Where a network request runs and where its callback is called: both on a background thread, or
 * the request in the background and the callback on the UI thread.
 */
public enum CallbackThread {
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
