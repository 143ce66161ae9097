/*
 * The interface has no default methods, so every implementer must handle both the result and the
 * failure.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Result callback of the WF app model centers: onComplete with the result of the operation, or
 * onError with a WFAppModelErrorCode and a message.
 *
 * @param <T> The type of the result.
 */
public interface WFCallback<T> {

	void onComplete(T result);

	void onError(WFAppModelErrorCode errorCode, String errorMessage);
}
