package com.meldelix.words2.appmodel;

import android.app.Activity;

import com.meldelix.wfframework.remoteservice.ApiResponse;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

import java.lang.ref.WeakReference;

/**
 * An app model callback of a screen: both outcomes arrive in modelUpdated, with the result (null on
 * an error) and the response that says whether the call succeeded. Nothing is delivered once the
 * screen is finishing; the screen is held weakly so a pending call does not keep it alive.
 */
public abstract class W2AppModelCallback<T> implements AppModelCallback<T> {
    private final WeakReference<Activity> activity;

    public W2AppModelCallback(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public abstract void modelUpdated(T result, ApiResponse response);

    @Override
    public void onComplete(T result) {
        if (isScreenActive()) {
            modelUpdated(result, new ApiResponse(true));
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        if (isScreenActive()) {
            modelUpdated(null, new ApiResponse(false));
        }
    }

    private boolean isScreenActive() {
        Activity screen = this.activity.get();
        return screen != null && !screen.isFinishing();
    }
}
