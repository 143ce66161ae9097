/*
 * Each report names the line item it concerns. The detail calls also carry the serving network's
 * request id, the network type and the ad group.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

/**
 * Reports ad events to the ad service: mediation start-up and, per line item, clicks and banner
 * expansion.
 */
public interface AdReportService {

    /**
     * @param networksMetadata per mediated network (adapter class name), its metadata
     * @param durationMs how long the initialization took
     * @param preInitialization true for the report of the networks started before the SDK
     */
    void reportMoPubInitialized(Map<String, Map<String, String>> networksMetadata, long durationMs, boolean preInitialization);

    /**
     * @param clickUrl the url the click opened, null when the network handled it
     */
    void reportClick(LineItem ad, String clickUrl);

    /**
     * The click as the serving network described it, reported together with reportClick.
     */
    void reportClickDetails(LineItem ad, String networkRequestId, String networkType, String adGroupId);

    /**
     * Reported when an expanded banner closes again.
     */
    void reportBannerCollapseDetails(LineItem ad, String networkRequestId, String networkType, String adGroupId);

    /**
     * Reported when a banner expands.
     */
    void reportBannerExpandDetails(LineItem ad, String networkRequestId, String networkType, String adGroupId);
}
