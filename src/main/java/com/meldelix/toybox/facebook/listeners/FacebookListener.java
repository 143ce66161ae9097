/*
 * A bare outcome signal: neither callback carries a result or an error.
 */
package com.meldelix.toybox.facebook.listeners;

/**
 * Told whether a Facebook request finished well.
 */
public interface FacebookListener {

    void onSuccess();

    void onFailure();
}
