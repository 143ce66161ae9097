/*
 * Lets the caching result double as the final result by using one type for both halves of the
 * remote callback. onPostExecute runs the subclass hook, and onComplete(int, T) forwards to the
 * wrapped AppModelCallback that the superclass keeps in mAppModelCallback.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Remote service callback whose result is the app model result itself. onCompletedSync runs with
 * the result as soon as the request has completed, on the request's thread (for caching it);
 * the AppModelCallback is then completed with the same result. Errors are translated by
 * SimpleRemoteServiceCallback. It is an AppModelCallback too, so a chained app model call can
 * complete it directly.
 *
 * @param <T> The type of the result.
 */
public abstract class SimpleAppModelCallback<T> extends SimpleRemoteServiceCallback<T, T> implements AppModelCallback<T> {

    public SimpleAppModelCallback(final Context context, final AppModelCallback<T> callback) {
        super(context, callback);
    }

    /**
     * Runs with the result before the AppModelCallback is completed.
     */
    public abstract void onCompletedSync(T result);

    @Override
    public void onPostExecute(int requestID, T result) {
        // Only the hook runs here, and the wrapped callback is not touched until onComplete(int,
        // T).
        onCompletedSync(result);
    }

    @Override
    public void onComplete(int requestID, T result) {
        onComplete(result);
    }

    /**
     * Completes the AppModelCallback with the result. onCompletedSync is not run.
     */
    @Override
    public void onComplete(T result) {
        // A null wrapped callback is allowed, and the result is then simply dropped.
        if (mAppModelCallback != null) {
            mAppModelCallback.onComplete(result);
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        // Errors go through the superclass's notifier, so they reach the wrapped callback the same
        // way they do in other remote callbacks.
        notifyCallbackOnError(errorCode, errorMessage);
    }
}
