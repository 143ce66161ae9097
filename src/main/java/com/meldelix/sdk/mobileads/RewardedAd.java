/*
 * Holds one slot id and a weak reference to the activity. On precache it asks
 * MeldelixAdsManager.requestAd for that single slot with empty targeting. It then reports the
 * outcome to the delegate on the same thread, before precache returns.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * An ad that rewards the user for watching it to its end, for one slot. The ads service is not
 * reached in this build, so precache always reports that loading failed.
 */
public class RewardedAd {

    private final WeakReference<Activity> activity;
    private final String slotId;
    private RewardedAdDelegate delegate;

    RewardedAd(Activity activity, String slotId) {
        this.activity = new WeakReference<Activity>(activity);
        this.slotId = slotId;
    }

    public void setDelegate(RewardedAdDelegate delegate) {
        this.delegate = delegate;
    }

    public void precache() {
        // If the activity has been collected, the request is skipped and the attempt counts as a
        // failure.
        boolean loaded = activity.get() != null
                && MeldelixAdsManager.requestAd(new String[]{slotId}, new HashMap<String, AdTargetingValue>());
        // With no delegate set, the outcome is discarded.
        if (delegate != null) {
            if (loaded) {
                delegate.onLoadedAd(slotId);
            } else {
                delegate.onFailedToLoadAd(slotId);
            }
        }
    }
}
