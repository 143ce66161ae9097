/*
 * Two-method callback, generic in the result type, through which app model operations report their
 * outcome.
 */
package com.meldelix.words2.base.appmodel;

/**
 * Result of an app model operation: onComplete with the result, or onError with the reason and a
 * message that can be shown to the user.
 */
public interface AppModelCallback<T> {

    void onComplete(T result);

    void onError(AppModelErrorCode errorCode, String errorMessage);
}
