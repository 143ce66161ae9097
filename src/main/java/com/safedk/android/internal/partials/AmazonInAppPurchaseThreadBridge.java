package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class AmazonInAppPurchaseThreadBridge {
    /*
    Reports the thread start for the Amazon In App Purchase sdk before starting it
     */
    public static void threadStart(Thread thread){
        Logger.d("AmazonInAppPurchaseThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/AmazonInAppPurchaseThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        // The report is sent first. If start() throws because the thread was already started, the
        // report has still gone out.
        ThreadBridge.sendThreadReport("com.amazon.device.iap");
        thread.start();

    }
}
