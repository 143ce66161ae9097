/*
 * Serves both as the result callback for RemoteServiceResultAdapter and as a plain remote
 * callback. A raw onComplete value is wrapped and sent down the same onOperationCompleted path.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;

/**
 * A RemoteServiceResultCallback that passes the outcome on to an AppModelCallback, which may be
 * null: a success completes it with the request's value, a failure reaches it through
 * SimpleRemoteServiceCallback's error translation.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RemoteServiceResultCallbackHelper extends SimpleRemoteServiceCallback<Object, Object> implements RemoteServiceResultCallback {

    public RemoteServiceResultCallbackHelper(Context context, AppModelCallback callback) {
        super(context, callback);
    }

    @Override
    public void onOperationCompleted(RemoteServiceResult result) {
        if (result.commandSucceeded()) {
            result.handleSuccess(mApplicationContext, mAppModelCallback);
        } else {
            // RemoteServiceResult carries no request id, so 0 is passed.
            onError(0, result.getErrorCode(), result.getErrorMessage());
        }
    }

    @Override
    public void onComplete(int requestID, Object result) {
        // A plain RemoteServiceResult has no error code, so this always takes the success branch.
        onOperationCompleted(new RemoteServiceResult(result));
    }

    @Override
    public void onPostExecute(int requestID, Object result) {
    }
}
