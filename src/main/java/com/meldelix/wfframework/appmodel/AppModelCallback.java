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
}
