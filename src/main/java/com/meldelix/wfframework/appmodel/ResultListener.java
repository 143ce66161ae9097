/*
 * Sends ServiceCallback failures to an ErrorType handler by replacing the ErrorCode default, so
 * failures reach onFailure(ErrorType) instead of onError. This works only while every ErrorCode
 * name also names an ErrorType constant.
 */
package com.meldelix.wfframework.appmodel;

/**
 * A ServiceCallback that hears a failure by its ErrorType (the error of the same name).
 *
 * @param <T> the type of the result
 */
public interface ResultListener<T> extends ServiceCallback<T> {
    void onFailure(ErrorType errorType, String errorMessage);

    @Override
    default void onFailure(ErrorCode error, String message) {
        onFailure(ErrorType.valueOf(error.name()), message);
    }
}
