/*
 * Four constants that choose the thread a request answers on.
 */
package com.meldelix.words2.base.remoteservice;

/**
 * The thread on which a request's callback is answered.
 */
public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BACKGROUND,
    UI_THREAD
}
