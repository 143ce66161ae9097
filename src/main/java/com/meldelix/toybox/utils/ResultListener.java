/*
 * A single callback that takes an integer result code and a bundle of result data.
 */
package com.meldelix.toybox.utils;

import android.os.Bundle;

/**
 * Receives the results that a {@link DetachableResultReceiver} is sent while it is attached.
 */
public interface ResultListener {

    void onReceiveResult(int resultCode, Bundle resultData);
}
