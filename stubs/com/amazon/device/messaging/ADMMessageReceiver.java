/* Stand-in for Amazon Device Messaging (not served): lets the project's code run; the device never supports ADM, so nobody registers. */
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {

    public ADMMessageReceiver(Class<?> handlerClass) {
    }

    public void registerJobServiceClass(Class<?> jobServiceClass, int jobId) {
    }

    /**
     * Forwards nothing, unlike the real receiver, which starts its handler.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
