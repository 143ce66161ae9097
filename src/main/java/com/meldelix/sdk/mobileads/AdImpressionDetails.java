/*
 * An immutable value of nine fields, set once in the constructor and read through getters.
 * toString prints them all for logging.
 */
package com.meldelix.sdk.mobileads;

/**
 * What is known of the last ad shown in a slot kind: the slot, the line item and creative that
 * the ad server chose, and the network and creative that served it.
 */
public class AdImpressionDetails {

    private final String slotName;
    private final String impressionId;
    /**
     * The line item and creative ids are numbers, unlike the network's own creative id, which is a
     * string.
     */
    private final long lineItemId;
    private final long creativeId;
    private final String creativeType;
    private final String providerId;
    private final String network;
    private final String networkCreativeId;
    private final String adGroupId;

    /**
     * Every argument is stored as given, nulls included.
     */
    public AdImpressionDetails(String slotName, String impressionId, long lineItemId, long creativeId,
                               String creativeType, String providerId, String network, String networkCreativeId,
                               String adGroupId) {
        this.slotName = slotName;
        this.impressionId = impressionId;
        this.lineItemId = lineItemId;
        this.creativeId = creativeId;
        this.creativeType = creativeType;
        this.providerId = providerId;
        this.network = network;
        this.networkCreativeId = networkCreativeId;
        this.adGroupId = adGroupId;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public long getLineItemId() {
        return lineItemId;
    }

    public long getCreativeId() {
        return creativeId;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getNetwork() {
        return network;
    }

    public String getNetworkCreativeId() {
        return networkCreativeId;
    }

    public String getAdGroupId() {
        return adGroupId;
    }

    @Override
    public String toString() {
        // For example, creative 7 of type "image" in slot "top" prints as
        // "AdImpressionDetails{slot=top, ..., creative=7 (image), ...}". Null fields print as
        // "null".
        return "AdImpressionDetails{slot=" + slotName + ", impression=" + impressionId + ", lineItem=" + lineItemId
                + ", creative=" + creativeId + " (" + creativeType + "), provider=" + providerId + ", network=" + network
                + ", networkCreative=" + networkCreativeId + ", adGroup=" + adGroupId + "}";
    }
}
