/*
 * Keeps three flags: loaded, set by precache and cleared by show; paused, set by the activity
 * callbacks; and destroyed, which ends the ad. Every outcome is reported to the delegate under the
 * first slot id.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A full-screen ad for one or more slots (tried in order), shown over an activity. An ad is first
 * precached: the ads service is asked for an ad of the slot, with the global and the ad's own
 * targeting parameters; show() then displays it. Each request has its own id.
 * <p>
 * The ads service is not reached in this build, so no slot ever gets an ad: precache reports
 * that loading failed, and show reports that there was nothing to display.
 */
public class InterstitialAd {

    private final WeakReference<Activity> activity;
    private final String[] slotIds;
    private final Map<String, AdTargetingValue> targetingParameters = new HashMap<String, AdTargetingValue>();
    private InterstitialAdDelegate delegate;
    private String requestId = UUID.randomUUID().toString();
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    InterstitialAd(Activity activity, String... slotIds) {
        this.activity = new WeakReference<Activity>(activity);
        // Cloned so that later changes to the caller's array do not change which slots are asked.
        this.slotIds = slotIds.clone();
    }

    public void setDelegate(InterstitialAdDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * @return the id of the current ad request
     */
    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        // The first slot names the ad in every delegate call; an empty array gives null.
        return slotIds.length > 0 ? slotIds[0] : null;
    }

    public void addTargetingParameter(String key, AdTargetingValue value) {
        targetingParameters.put(key, value);
    }

    public void removeAllTargetingParameters() {
        targetingParameters.clear();
    }

    /**
     * Asks for an ad for the slots, so that it is ready to show.
     */
    public void precache() {
        if (destroyed) {
            return;
        }
        requestId = UUID.randomUUID().toString();
        // A failed request also clears an ad that was loaded earlier.
        loaded = MeldelixAdsManager.requestAd(slotIds, targetingParameters);
        if (delegate != null) {
            if (loaded) {
                delegate.onLoadedAd(getSlotId());
            } else {
                delegate.onFailedToLoadAd(getSlotId());
            }
        }
    }

    public void show() {
        show(true);
    }

    /**
     * Shows the precached ad.
     *
     * @param precacheNext true to ask for the next ad once this one is dismissed
     */
    public void show(boolean precacheNext) {
        // Without a delegate nothing happens, and a loaded ad stays loaded.
        if (destroyed || delegate == null) {
            return;
        }
        if (!loaded || paused || activity.get() == null) {
            // The precached argument tells whether an ad was loaded. False means precache found
            // nothing; true means a pause or a gone activity blocked the display.
            delegate.onFailedToDisplayAd(getSlotId(), loaded, null);
            return;
        }
        // Cleared before the callbacks, so a show called from inside them fails instead of showing
        // the same ad twice.
        loaded = false;
        delegate.onDisplayedAd(getSlotId(), null);
        // Dismissal follows display at once, with precached true.
        delegate.onDismissedAd(getSlotId(), true, null);
        if (precacheNext) {
            // This gives a new request id and reports the load result, so the delegate hears
            // onDismissedAd, then onLoadedAd or onFailedToLoadAd.
            precache();
        }
    }

    public void onPauseActivity() {
        paused = true;
    }

    public void onResumeActivity() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        // With the delegate dropped, any later show returns silently.
        delegate = null;
        targetingParameters.clear();
    }
}
