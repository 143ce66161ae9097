/*
 * Two-outcome callback for app model operations. The default method lets a caller that holds a
 * result and an error code together route them to the right outcome.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Result callback of the app model centers: onComplete with the result of the operation, or
 * onError with an AppModelErrorCode and a message.
 *
 * @param <T> The type of the result.
 */
public interface AppModelCallback<T> {

    void onComplete(T result);

    void onError(AppModelErrorCode errorCode, String errorMessage);

    /**
     * Both outcomes in one call: with no error code the result completes the callback, else the
     * error is reported.
     */
    default void onAppModelObjectReturned(T result, AppModelErrorCode errorCode, String errorMessage) {
        // Only the error code decides the outcome. When a non-null code comes with a result, the
        // result is dropped and onError is called.
        if (errorCode == null) {
            onComplete(result);
        } else {
            onError(errorCode, errorMessage);
        }
    }
}
