package com.meldelix.wfframework.service;

/**
 * Where a service request runs and where its callback is called: both on a background thread, or
 * the request in the background and the callback on the UI thread.
 */
public enum CallbackMode {
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
