package com.meldelix.toybox.ads;

import android.content.Context;

/**
 * Creates and displays ads. Each ad provider uses its own AdConfig subclass to carry its configuration.
 */
public interface AdManager {
    /**
     * Intent extra key for the AdConfig passed to AdActivity; it is read back as a Parcelable.
     */
    static final String INTENT_EXTRA_KEY_AD_CONFIG = "AdConfig";
    
    void init(Context context);
    void displayInterstitial(Context context, AdConfig config);
    AdView getInterstitialAd(Context context, AdConfig config, AdListener listener);
    AdView getBannerAd(Context context, AdConfig config, AdListener listener);
}
