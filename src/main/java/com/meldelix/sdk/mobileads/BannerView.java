/*
 * A frame whose visibility drives its ad requests. Becoming shown requests an ad once and reports
 * the outcome; hiding or pausing allows another request; destroy stops requests for good. Because
 * requestAd always answers false, every showing ends in onFailedAd.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * A view that shows the banner ads of one slot, asking for a new ad while it is shown. The ads
 * service is not reached in this build, so the banner stays empty and reports each failed
 * request to its delegate.
 */
public class BannerView extends FrameLayout {

    private final String slotName;
    private BannerAdDelegate delegate;
    private BannerListener bannerListener;
    /**
     * Prevents a second request while the banner is already shown; hiding clears it.
     */
    private boolean shown;
    /**
     * Once this is set, onViewShown always returns at once.
     */
    private boolean destroyed;

    BannerView(Activity activity, String slotName) {
        super(activity);
        this.slotName = slotName;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setDelegate(BannerAdDelegate delegate) {
        this.delegate = delegate;
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    /**
     * The banner came into view: it asks for an ad.
     */
    public void onViewShown() {
        if (destroyed || shown) {
            return;
        }
        shown = true;
        // An empty map is passed, so the banner adds no targeting of its own.
        boolean loaded = MeldelixAdsManager.requestAd(new String[]{slotName}, new HashMap<String, AdTargetingValue>());
        if (loaded) {
            if (delegate != null) {
                delegate.onLoadedAd(slotName);
                // Loaded and displayed are reported together, because a found ad is shown at once.
                delegate.onDisplayedAd(slotName);
            }
            if (bannerListener != null) {
                bannerListener.onBannerDisplayed();
            }
        } else if (delegate != null) {
            delegate.onFailedAd(slotName);
        }
    }

    /**
     * The banner went out of view: it stops asking for ads.
     */
    public void onViewHidden() {
        shown = false;
    }

    /**
     * The screen of the banner is paused: it stops asking for ads.
     */
    public void pause() {
        onViewHidden();
    }

    /**
     * The screen of the banner is back: it asks for an ad again.
     */
    public void resume() {
        onViewShown();
    }

    public void destroy() {
        destroyed = true;
        shown = false;
        // Dropping the callbacks stops the destroyed view from calling into the app or holding on
        // to its objects.
        delegate = null;
        bannerListener = null;
        removeAllViews();
    }
}
