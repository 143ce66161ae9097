/*
 * Untyped: the result arrives as Object and the receiver must cast it.
 */
package com.meldelix.sdk.zap.callbacks;

/**
 * Receives the result of an asynchronous request; each request says the result's type.
 */
public interface ResultCallback {
    void onResult(Object result);
}
