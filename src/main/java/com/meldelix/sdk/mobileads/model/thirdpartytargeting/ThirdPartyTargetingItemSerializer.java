package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

import org.json.JSONObject;

/**
 * Reads one network's targeting entry. Implementations are made by reflection, so each needs a
 * public constructor without arguments.
 */
public interface ThirdPartyTargetingItemSerializer {

    /**
     * @return the network's targeting, or null if the entry can't be read
     */
    ThirdPartyTargetingItem fromJSON(JSONObject json);
}
