/*
 * Builds the MoPub creative adapter for a requested adapter type from a config map of fixed string
 * keys. Every call first disables MoPub location awareness. It then reads the line item, delegate,
 * report service and targeting parameters shared by all adapters, and only the banner branch also
 * reads size limits.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.mopub.common.MoPub;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapterFactory;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

public class MoPubCreativeAdapterFactory extends CreativeAdapterFactory {
    /**
     * Entries are cast directly, so a value of the wrong type throws ClassCastException, and a
     * null config throws NullPointerException. A type with no matching case returns null.
     */
    public static CreativeAdapter instantiate(CreativeAdapterType type, Map<String, Object> config) {
        CreativeAdapter adapter = null;

        MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED);

        LineItem ad = (LineItem) config.get("CreativeAdapterFactoryAd");
        CreativeAdapterDelegate delegate = (CreativeAdapterDelegate) config.get("CreativeAdapterFactoryDelegate");
        AdReportService reportService = (AdReportService) config.get("CreativeAdapterFactoryReportService");
        AdTargetingParameters adTargetingParams = (AdTargetingParameters) config.get("CreativeAdapterFactoryAdImpressionDetails");

        switch(type) {

            case CreativeBannerAdapter: {
                // Missing sizes become -1 before reaching the banner constructor, which builds its
                // ad size from the height alone.
                Integer maxAdWidth = (Integer) config.get("CreativeAdapterFactoryMaxAdWidth");
                Integer maxAdHeight = (Integer) config.get("CreativeAdapterFactoryMaxAdHeight");

                adapter = new MoPubBannerCreativeAdapter(
                    ad,
                    delegate,
                    reportService,
                    adTargetingParams,
                    (maxAdWidth != null) ? maxAdWidth : -1,
                    (maxAdHeight != null) ? maxAdHeight : -1
                );
            } break;

            case CreativeInterstitialAdapter: {
                adapter = new MoPubInterstitialCreativeAdapter(ad, delegate, reportService, adTargetingParams);
            } break;

            case CreativeRewardedAdapter: {
                adapter = new MoPubRewardedCreativeAdapter(ad, delegate, reportService, adTargetingParams);
            } break;
        }

        return adapter;
    }
}
