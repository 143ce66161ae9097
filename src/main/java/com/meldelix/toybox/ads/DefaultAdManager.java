/*
 * Single shared AdManager that builds ad views per provider and launches AdActivity for
 * interstitials. displayInterstitial passes the config as an intent extra, which AdActivity reads
 * back. getBannerAd and getInterstitialAd switch on the config's provider, set the Rentavik view
 * id for the ad kind and wrap the config in a RentavikAdView.
 */
package com.meldelix.toybox.ads;

import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.ads.rentavik.RentavikAdConfig;
import com.meldelix.toybox.ads.rentavik.RentavikAdView;

public class DefaultAdManager implements AdManager {
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final DefaultAdManager sSingleton = new DefaultAdManager();
	
	public static DefaultAdManager getInstance() {
		return sSingleton;
	}
	
	private DefaultAdManager() {}; // enforce singleton

	@Override
	public void init(final Context context) {
		
	}
	
	@Override
    public void displayInterstitial(final Context context, final AdConfig adConfig) {
    	final Intent adInterstitial = new Intent(context, AdActivity.class);
    	adInterstitial.putExtra(INTENT_EXTRA_KEY_AD_CONFIG, adConfig);
		context.startActivity(adInterstitial);
    }
	
	@Override
	public AdView getBannerAd(final Context context, final AdConfig adConfig, final AdListener listener) {
    	AdView adView = null;
    	// Any provider other than Rentavik yields null.
    	final AdConfig.AdProvider provider = adConfig.getAdProvider();
    	switch (provider) {
    		case Rentavik:
    			((RentavikAdConfig) adConfig).setRentavikViewId("banner");
    			adView = new RentavikAdView(context, (RentavikAdConfig) adConfig, listener);
    			break;
    		default:
    			break;
    	}
    	return adView;
    }

	@Override
    public AdView getInterstitialAd(final Context context, final AdConfig adConfig, final AdListener listener) {
    	AdView adView = null;
    	// Any provider other than Rentavik yields null.
    	final AdConfig.AdProvider provider = adConfig.getAdProvider();
    	switch (provider) {
    		case Rentavik:
    			((RentavikAdConfig) adConfig).setRentavikViewId("interstitial");
    			adView = new RentavikAdView(context, (RentavikAdConfig) adConfig, listener);
    			break;
    		default:
    			break;
    	}
    	return adView;
    }
}
