/*
 * Sits between IRemoteService and a RemoteServiceResultCallback. Each outcome ends in one
 * onOperationCompleted call, whose result the wrapper builds in onComplete or onError.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

/**
 * Lets a RemoteServiceResultCallback take a request of IRemoteService: the request's value, or its
 * error, reaches the callback wrapped in the RemoteServiceResult that the wrapper makes of it (the
 * wrapper gets null on failure). The server's client version and reset flags are kept as
 * SimpleRemoteServiceCallback keeps them.
 */
public class RemoteServiceResultAdapter<T> extends SimpleRemoteServiceCallback<T, Object> {

    public interface Wrapper<T> {
        RemoteServiceResult wrap(T value);
    }

    private final RemoteServiceResultCallback mResultCallback;
    private final Wrapper<T> mWrapper;

    public RemoteServiceResultAdapter(Context context, RemoteServiceResultCallback callback, Wrapper<T> wrapper) {
        // No AppModelCallback is passed on, so outcomes reach only mResultCallback.
        super(context, null);
        mResultCallback = callback;
        mWrapper = wrapper;
    }

    /**
     * Left empty: the value is delivered once, in onComplete.
     */
    @Override
    public void onPostExecute(int requestID, T result) {
    }

    @Override
    public void onComplete(int requestID, T result) {
        mResultCallback.onOperationCompleted(mWrapper.wrap(result));
    }

    @Override
    public void onError(int requestID, RemoteServiceErrorCode errorCode, String errorMessage) {
        // The wrapper must accept null, since a failure is wrapped too; this keeps the result's
        // subclass.
        RemoteServiceResult result = mWrapper.wrap(null);
        result.setError(errorCode, errorMessage);
        mResultCallback.onOperationCompleted(result);
    }
}
