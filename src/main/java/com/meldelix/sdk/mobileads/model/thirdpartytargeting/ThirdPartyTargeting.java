/*
 * Maps a network key to that network's targeting item. Typed lookup gives null instead of throwing
 * when the key is missing or the type is wrong.
 */
package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import java.util.HashMap;
import java.util.Map;

/**
 * A line item's targeting for third-party ad networks, by network key ("mopub").
 */
public class ThirdPartyTargeting {

    private final Map<String, ThirdPartyTargetingItem> mItems = new HashMap<String, ThirdPartyTargetingItem>();

    /**
     * Keeps the network's targeting, replacing one kept before under the key.
     */
    public void add(String key, ThirdPartyTargetingItem item) {
        mItems.put(key, item);
    }

    /**
     * @return the network's targeting, or null if there is none under the key or it isn't of the
     * given type
     */
    public <T extends ThirdPartyTargetingItem> T get(String key, Class<T> type) {
        ThirdPartyTargetingItem item = mItems.get(key);
        // isInstance is false for null, so a missing key also ends in the null branch.
        return type.isInstance(item) ? type.cast(item) : null;
    }
}
