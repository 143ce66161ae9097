/*
 * Tracks one ready flag per slot. precache sets it from an ad request, show consumes it, and
 * destroy clears it for good.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

/**
 * An ad that credits the user for watching it, for one slot. The ads service is not reached in
 * this build, so no ad ever becomes available.
 */
public class IncentivizedAd {

    /**
     * A weak reference, so the ad does not keep a finished activity alive. A cleared reference
     * makes precache report no ad without asking.
     */
    private final WeakReference<Activity> activity;
    private final String slotId;
    private String requestId = UUID.randomUUID().toString();
    private boolean available;
    private boolean destroyed;

    IncentivizedAd(Activity activity, String slotId) {
        this.activity = new WeakReference<Activity>(activity);
        this.slotId = slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void precache() {
        if (destroyed) {
            return;
        }
        // Every precache starts a new request id, even one that finds no ad.
        requestId = UUID.randomUUID().toString();
        available = activity.get() != null
                && MeldelixAdsManager.requestAd(new String[]{slotId}, new HashMap<String, AdTargetingValue>());
    }

    /**
     * @return true if an ad is ready to show
     */
    public boolean isAvailable() {
        return available && !destroyed;
    }

    /**
     * Shows the ready ad, if there is one.
     */
    public void show() {
        if (isAvailable()) {
            // Clearing the flag means a second show does nothing until the next successful
            // precache.
            available = false;
        }
    }

    public void destroy() {
        destroyed = true;
        available = false;
    }
}
