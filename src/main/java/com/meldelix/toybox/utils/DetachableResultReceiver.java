/*
 * ResultReceiver subclass built with no Handler. When a result arrives, onReceiveResult reads the
 * callback field and acts only when it is not null.
 */
package com.meldelix.toybox.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class DetachableResultReceiver extends ResultReceiver
{
    private static final String TAG = DetachableResultReceiver.class.getSimpleName();
    private ResultListener         callback;

    protected DetachableResultReceiver() {
        // With a null Handler, ResultReceiver runs onReceiveResult on the thread that delivers the
        // result.
        super((Handler) null);
    }

    @Override
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
        if (this.callback != null) {
            ResultListener listener = this.callback;
        }
    }
}
