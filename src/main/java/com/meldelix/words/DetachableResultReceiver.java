/*
 * Passes each result on to whichever Receiver is set at the time; setReceiver may change it, or
 * clear it with null, while the service still holds this object.
 */
package com.meldelix.words;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A ResultReceiver handed to a service, whose results reach the Receiver attached at the time.
 */
public class DetachableResultReceiver extends ResultReceiver {

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private Receiver mReceiver;

    public DetachableResultReceiver(Handler handler) {
        // As with any ResultReceiver, results are delivered through the given handler when it is
        // not null.
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        // Passing null detaches, and results that arrive after that are dropped.
        mReceiver = receiver;
    }

    /**
     * Results that arrive while no receiver is attached are dropped.
     */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
