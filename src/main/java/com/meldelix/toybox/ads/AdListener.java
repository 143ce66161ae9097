/*
 * Callbacks for reporting an ad's load start, success and failure, each passing a map keyed by
 * AdListenerPropertyKey.
 */
package com.meldelix.toybox.ads;

import java.util.Map;

public interface AdListener {
	enum AdListenerPropertyKey {
		AdType,
		AdProvider
	}
	
	enum AdTypeProperty {
		Interstitial,
		Banner
	}
	
	void onLoadStarted(Map<AdListenerPropertyKey, Object> properties);
	void onLoad(Map<AdListenerPropertyKey, Object> properties);
	void onLoadFailed(Map<AdListenerPropertyKey, Object> properties); };
