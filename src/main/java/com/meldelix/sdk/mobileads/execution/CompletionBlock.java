/*
 * A generic single-method callback where T is the result type, for example AnonymousSessionResult.
 */
package com.meldelix.sdk.mobileads.execution;

/**
 * Receives the result of an asynchronous call.
 */
public interface CompletionBlock<T> {

    void onComplete(T result);
}
