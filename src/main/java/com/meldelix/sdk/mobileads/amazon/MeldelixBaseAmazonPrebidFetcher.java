/*
 * Stores a slot type, app key and slot id for subclasses and derives the three tracking fields
 * from them once, in the constructor. An Amazon bid request is built only when all three inputs
 * are present.
 */
package com.meldelix.sdk.mobileads.amazon;

import android.text.TextUtils;

import com.amazon.device.ads.DTBAdRequest;
import com.meldelix.sdk.mobileads.model.LineItem;

/**
 * Base of the Amazon prebid fetchers: one slot of one app. The tracking calls of a fetch carry the
 * slot type (ZFAMILY), the slot id (ZGENUS) and the app key (ZMILESTONE).
 */
public abstract class MeldelixBaseAmazonPrebidFetcher {
    protected final LineItem.AdSlotType adSlotType;
    protected final String appKey;
    protected final String slotId;

    protected final String ZFAMILY;
    protected final String ZGENUS;
    protected final String ZMILESTONE;

    protected MeldelixBaseAmazonPrebidFetcher(LineItem.AdSlotType adSlotType, String appKey, String slotId) {
        this.adSlotType = adSlotType;
        this.appKey = appKey;
        this.slotId = slotId;
        // Uses the enum name in lower case, so INTERSTITIAL gives "interstitial". A null slot type
        // leaves the field null instead of throwing.
        this.ZFAMILY = adSlotType != null ? adSlotType.name().toLowerCase() : null;
        this.ZGENUS = slotId;
        this.ZMILESTONE = appKey;
    }

    /**
     * The bid request for the slot, or null when the fetcher has no slot id or app key to ask for.
     */
    protected DTBAdRequest initializeDTBAdRequest() {
        // A null slot type, or a null or empty app key or slot id, yields null, so callers must
        // check the request before using it.
        if (adSlotType == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(slotId)) {
            return null;
        }
        return new DTBAdRequest();
    }
}
