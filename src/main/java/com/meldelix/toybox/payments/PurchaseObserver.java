/*
 * Subclasses implement the three callbacks, and FooterItem calls the package-private methods.
 * postPurchaseStateChange hands the call to the handler, so onPurchaseStateChanged runs on the
 * handler's thread. startBuyPageActivity starts the buy page directly from the activity given at
 * construction.
 */
package com.meldelix.toybox.payments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;

/**
 * Receives the billing service's results on the UI thread of the activity that shows the store:
 * whether billing is supported, the answers to purchase requests and changes of purchase state.
 */
public abstract class PurchaseObserver {
    private final Activity activity;
    /**
     * onPurchaseStateChanged runs on the thread of this handler's looper.
     */
    private final Handler handler;

    public PurchaseObserver(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChanged(PurchaseState purchaseState, String productId, String developerPayload);

    public abstract void onRequestResponse(PurchaseRequest request, ResponseCode responseCode);

    /** Shows the market's buy page from the observer's activity. */
    void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
        try {
            // The zero flag mask and values leave the fill-in intent's flags alone; the market's
            // PendingIntent supplies the activity to start.
            activity.startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // A failure is only logged; the observer gets no callback for it.
            Log.e("BillingService", "cannot start the buy page", e);
        }
    }

    void postPurchaseStateChange(final PurchaseState purchaseState, final String productId, final String developerPayload) {
        // The parameters are final so the Runnable can capture them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPurchaseStateChanged(purchaseState, productId, developerPayload);
            }
        });
    }
}
