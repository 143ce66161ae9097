package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

/**
 * The targeting that a line item gives one third-party ad network, read from the entry of the
 * targeting JSON under that network's key.
 */
public interface ThirdPartyTargetingItem {
}
