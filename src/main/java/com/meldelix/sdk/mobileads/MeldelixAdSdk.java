package com.meldelix.sdk.mobileads;

import android.app.Activity;

/**
 * The ads SDK as the older banner screens call it.
 */
public final class MeldelixAdSdk {

    private MeldelixAdSdk() {
    }

    public static boolean isInitialized() {
        return MeldelixAdsManager.wasStarted();
    }

    /**
     * @return a banner for the slot, or null before the SDK is started
     */
    public static BannerView createBanner(Activity activity, String slotId) {
        return MeldelixAdsManager.createBannerView(activity, slotId);
    }
}
