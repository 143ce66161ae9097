/*
 * Single callback. result is typed Object, so the receiver must cast it.
 */
package com.meldelix.wfframework.ui.dialog;

/**
 * Hears that a requested image has loaded; result is what the loader loaded (the bitmap).
 */
public interface IImageRequestCompleteCallback {
    void onComplete(Object result);
}
