/*
 * Generic over the result type, so each remote request declares a callback with its own result
 * class.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

/**
 * Told how a remote service request ended: onComplete with the result (on the thread that ran
 * the request), then onPostExecute with it (on the thread that waits for it); or onError with the
 * code and message of the failure; or onCancelled.
 *
 * @param <T> type of the result
 */
public interface PBRRemoteServiceCallback<T> {

    void onComplete(T result);

    /**
     * Receives the same result that onComplete was given.
     */
    void onPostExecute(T result);

    void onError(int errorCode, String errorMessage);

    void onCancelled();
}
