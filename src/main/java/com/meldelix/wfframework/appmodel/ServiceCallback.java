package com.meldelix.wfframework.appmodel;

/**
 * Hears the end of a service request: its result, or why it failed. A service reports a failure
 * through onFailure; a callback may listen on onError instead, which onFailure passes on to.
 *
 * @param <T> the type of the result
 */
public interface ServiceCallback<T> {
    void onSuccess(T result);

    default void onFailure(ServiceError error, String message) {
        onError(error, message);
    }

    default void onError(ServiceError error, String message) {
    }
}
