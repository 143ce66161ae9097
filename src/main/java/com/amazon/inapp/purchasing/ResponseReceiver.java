package com.amazon.inapp.purchasing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * A BroadcastReceiver which receives callbacks from the IAP service and
 * forwards them to the generic ResponseHandler.
 */
public final class ResponseReceiver extends BroadcastReceiver
{
    private static final String LOG_PREFIX = "AmazonInAppPurchase|SafeDK: Execution> ";
    private static final String SDK_NAME = "com.amazon.device.iap";
    private static final String INIT = "Lcom/amazon/inapp/purchasing/ResponseReceiver;-><init>()V";
    private static final String ON_RECEIVE =
            "Lcom/amazon/inapp/purchasing/ResponseReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V";

    public ResponseReceiver()
    {
        // Java requires this(...) to come first, so the logging and timer lookup run here as an
        // argument, before the private constructor's body.
        this(startExecution());
    }

    // SafeDK instrumentation: logs, starts the measurement if the SDK is enabled and stops it again.
    private ResponseReceiver(final StartTimeStats stats)
    {
        Logger.d(LOG_PREFIX + INIT);
        DexBridge.startMeasureIfSDKEnabled(SDK_NAME + "|" + INIT);
        stats.stopMeasure(INIT);
    }

    private static StartTimeStats startExecution()
    {
        Logger.d(LOG_PREFIX + INIT);
        return StartTimeStats.getInstance();
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        Logger.d(LOG_PREFIX + ON_RECEIVE);
        // With the SDK disabled the intent is dropped and never reaches the ResponseHandler,
        // though the call is still logged above.
        if (!DexBridge.isSDKEnabled(SDK_NAME)) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // The timing brackets only the forwarded handling, under the onReceive signature.
        stats.startMeasure(SDK_NAME, ON_RECEIVE);
        safedk_ResponseReceiver_onReceive(context, intent);
        stats.stopMeasure(ON_RECEIVE);
    }

    /**
     * Holds the receiver's actual work so that onReceive can wrap it with the enable check and
     * timing.
     */
    public void safedk_ResponseReceiver_onReceive(final Context context, final Intent intent)
    {
        // Handle a response sent from the IAP service.
        ImplementationFactory.getResponseHandler().handleResponse(context, intent);
    }
}
