/*
 * The three failure methods chain by constant name, from onFailure(ServiceError) to
 * onFailure(ErrorCode) to onError(ServiceError). Overriding any one of them catches every failure
 * that enters earlier in the chain.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Hears the end of a service request: its result, or why it failed. A service reports a failure
 * through onFailure; a callback may listen on onError instead, which onFailure passes on to. The
 * older screens hear the same failure by its ErrorCode (the code of the same name).
 *
 * @param <T> the type of the result
 */
public interface ServiceCallback<T> {
    void onSuccess(T result);

    default void onFailure(ServiceError error, String message) {
        onFailure(ErrorCode.valueOf(error.name()), message);
    }

    default void onFailure(ErrorCode error, String message) {
        onError(ServiceError.valueOf(error.name()), message);
    }

    /**
     * This is empty by default, so a callback that overrides none of the failure methods ignores
     * failures silently.
     */
    default void onError(ServiceError error, String message) {
    }
}
